// Stand-in for Minecraft 1.21.1 EquipmentSlot (class_1304).
package net.minecraft;

/** Equipment slots: the two hands and the four armor slots. */
public enum class_1304 {
    field_6173(class_1305.field_6177, "mainhand"),
    field_6171(class_1305.field_6177, "offhand"),
    field_6166(class_1305.field_6178, "feet"),
    field_6172(class_1305.field_6178, "legs"),
    field_6174(class_1305.field_6178, "chest"),
    /**
     * The game's enum also has a body slot; this stub has only these six.
     */
    field_6169(class_1305.field_6178, "head");

    private final class_1305 field_6170;
    private final String field_6175;

    class_1304(class_1305 type, String name) {
        this.field_6170 = type;
        this.field_6175 = name;
    }

    public class_1305 method_5925() {
        return this.field_6170;
    }

    public String method_5923() {
        return this.field_6175;
    }

    public enum class_1305 {
        field_6177,
        field_6178
    }
}
