// Stand-in for Minecraft 1.21.1 Difficulty (class_1267).
package net.minecraft;

public enum class_1267 {
    field_5801("peaceful"),
    field_5805("easy"),
    field_5802("normal"),
    field_5807("hard");

    private final String field_5806;

    class_1267(String name) {
        this.field_5806 = name;
    }

    public String method_5460() {
        return this.field_5806;
    }

    /** byName: null when no difficulty has that name. */
    public static class_1267 method_16691(String name) {
        for (class_1267 difficulty : values()) {
            if (difficulty.field_5806.equals(name)) return difficulty;
        }
        return null;
    }
}
