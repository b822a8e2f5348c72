// Stand-in for Minecraft 1.21.1 EquipmentSlot (class_1304).
package net.minecraft;

/** Equipment slots: the two hands and the four armor slots (entity slot ids as in Minecraft). */
public enum class_1304 {
    /** MAINHAND */
    field_6173(class_1305.field_6177, 0, "mainhand"),
    /** OFFHAND */
    field_6171(class_1305.field_6177, 1, "offhand"),
    /** FEET */
    field_6166(class_1305.field_6178, 0, "feet"),
    /** LEGS */
    field_6172(class_1305.field_6178, 1, "legs"),
    /** CHEST */
    field_6174(class_1305.field_6178, 2, "chest"),
    /** HEAD */
    field_6169(class_1305.field_6178, 3, "head");

    private final class_1305 field_6170;
    private final int field_6168;
    private final String field_6175;

    class_1304(class_1305 type, int entityId, String name) {
        this.field_6170 = type;
        this.field_6168 = entityId;
        this.field_6175 = name;
    }

    /** getType */
    public class_1305 method_5925() {
        return this.field_6170;
    }

    /** getEntitySlotId */
    public int method_5927() {
        return this.field_6168;
    }

    /** getName */
    public String method_5923() {
        return this.field_6175;
    }

    /** isArmorSlot */
    public boolean method_46643() {
        return this.field_6170 == class_1305.field_6178;
    }

    /** byName */
    public static class_1304 method_5924(String name) {
        for (class_1304 slot : values()) {
            if (slot.field_6175.equals(name)) {
                return slot;
            }
        }
        throw new IllegalArgumentException("Invalid slot '" + name + "'");
    }

    /** Type */
    public enum class_1305 {
        /** HAND */
        field_6177,
        /** HUMANOID_ARMOR */
        field_6178
    }
}
