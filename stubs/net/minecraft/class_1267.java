// Stand-in for Minecraft 1.21.1 Difficulty (class_1267).
package net.minecraft;

public enum class_1267 {
    field_5801(0, "peaceful"),
    field_5805(1, "easy"),
    field_5802(2, "normal"),
    field_5807(3, "hard");

    private final int field_5803;
    private final String field_5806;

    class_1267(int id, String name) {
        this.field_5803 = id;
        this.field_5806 = name;
    }

    /** getId */
    public int method_5461() {
        return field_5803;
    }

    /** getName */
    public String method_5460() {
        return field_5806;
    }
}
