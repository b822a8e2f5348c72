// Stand-in for Minecraft 1.21.1 StatusEffectCategory (class_4081).
package net.minecraft;

public enum class_4081 {
    /** BENEFICIAL */
    field_18271(class_124.field_1078),
    /** HARMFUL */
    field_18272(class_124.field_1061),
    /** NEUTRAL */
    field_18273(class_124.field_1078);

    private final class_124 field_18274;

    class_4081(class_124 format) {
        this.field_18274 = format;
    }

    /** getFormatting */
    public class_124 method_18793() {
        return this.field_18274;
    }
}
