// Stand-in for Minecraft 1.21.1 Formatting (class_124).
package net.minecraft;

public enum class_124 {
    field_1074("black", '0', 0x000000),
    field_1058("dark_blue", '1', 0x0000AA),
    field_1077("dark_green", '2', 0x00AA00),
    field_1062("dark_aqua", '3', 0x00AAAA),
    field_1079("dark_red", '4', 0xAA0000),
    field_1064("dark_purple", '5', 0xAA00AA),
    field_1065("gold", '6', 0xFFAA00),
    field_1080("gray", '7', 0xAAAAAA),
    field_1063("dark_gray", '8', 0x555555),
    field_1078("blue", '9', 0x5555FF),
    field_1060("green", 'a', 0x55FF55),
    field_1075("aqua", 'b', 0x55FFFF),
    field_1061("red", 'c', 0xFF5555),
    field_1076("light_purple", 'd', 0xFF55FF),
    field_1054("yellow", 'e', 0xFFFF55),
    field_1068("white", 'f', 0xFFFFFF),
    field_1051("obfuscated", 'k', null),
    field_1067("bold", 'l', null),
    field_1055("strikethrough", 'm', null),
    field_1073("underline", 'n', null),
    field_1056("italic", 'o', null),
    field_1070("reset", 'r', null);

    private final String field_1057;
    private final char field_1059;
    private final Integer field_1053;

    class_124(String name, char code, Integer colorValue) {
        this.field_1057 = name;
        this.field_1059 = code;
        this.field_1053 = colorValue;
    }

    public String method_537() {
        return field_1057;
    }

    public boolean method_543() {
        return field_1053 != null;
    }

    @Override
    public String toString() {
        return "\u00a7" + field_1059;
    }
}
