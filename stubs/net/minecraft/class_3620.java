// Stand-in for Minecraft 1.21.1 MapColor (class_3620).
package net.minecraft;

public final class class_3620 {
    public static final class_3620 field_16008 = new class_3620(0, 0);          // CLEAR
    public static final class_3620 field_15979 = new class_3620(3, 0xC7C7C7);   // WHITE_GRAY
    public static final class_3620 field_16023 = new class_3620(11, 0x707070);  // STONE_GRAY
    public static final class_3620 field_15987 = new class_3620(15, 0xD87F33);  // ORANGE
    public static final class_3620 field_15978 = new class_3620(21, 0x4C4C4C);  // GRAY
    public static final class_3620 field_16014 = new class_3620(24, 0x7F3FB2);  // PURPLE
    public static final class_3620 field_15977 = new class_3620(26, 0x664C33);  // BROWN
    public static final class_3620 field_15995 = new class_3620(27, 0x667F33);  // GREEN
    public static final class_3620 field_16020 = new class_3620(28, 0x993333);  // RED
    public static final class_3620 field_16009 = new class_3620(29, 0x191919);  // BLACK
    public static final class_3620 field_15983 = new class_3620(31, 0x5CDBD5);  // DIAMOND_BLUE
    public static final class_3620 field_33532 = new class_3620(59, 0x646464);  // DEEPSLATE_GRAY

    public final int field_16021;
    public final int field_16011;

    private class_3620(int id, int color) {
        this.field_16021 = id;
        this.field_16011 = color;
    }
}
