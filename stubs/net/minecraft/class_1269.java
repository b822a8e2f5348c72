// Stand-in for Minecraft 1.21.1 ActionResult (class_1269).
package net.minecraft;

public enum class_1269 {
    field_5812,
    field_21466,
    field_33562,
    field_5811,
    field_5814;

    /** isAccepted: SUCCESS, CONSUME or CONSUME_PARTIAL. */
    public boolean method_23665() {
        return this == field_5812 || this == field_21466 || this == field_33562;
    }

    /** success(swingHand): SUCCESS when the hand swings (client), else CONSUME. */
    public static class_1269 method_29236(boolean swingHand) {
        return swingHand ? field_5812 : field_21466;
    }
}
