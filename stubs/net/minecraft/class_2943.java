// Stand-in for Minecraft 1.21.1 TrackedDataHandlerRegistry (class_2943).
package net.minecraft;

public final class class_2943 {
    /**
     * These handlers have no packet codec, unlike Minecraft's.
     */
    public static final class_2941<Byte> field_13319 = new class_2941<>() {
    };
    public static final class_2941<Integer> field_13327 = new class_2941<>() {
    };
    public static final class_2941<Boolean> field_13323 = new class_2941<>() {
    };

    private class_2943() {
    }
}
