// Stand-in for Minecraft 1.21.1 MapColor (class_3620).
package net.minecraft;

/**
 * These colours carry no id or RGB value, unlike Minecraft's MapColor, where each has both.
 */
public final class class_3620 {
    public static final class_3620 field_16008 = new class_3620();
    public static final class_3620 field_15979 = new class_3620();
    public static final class_3620 field_16023 = new class_3620();
    public static final class_3620 field_15987 = new class_3620();
    public static final class_3620 field_15978 = new class_3620();
    public static final class_3620 field_16014 = new class_3620();
    public static final class_3620 field_15977 = new class_3620();
    public static final class_3620 field_15995 = new class_3620();
    public static final class_3620 field_16020 = new class_3620();
    public static final class_3620 field_16009 = new class_3620();
    public static final class_3620 field_15983 = new class_3620();
    public static final class_3620 field_33532 = new class_3620();

    private class_3620() {
    }
}
