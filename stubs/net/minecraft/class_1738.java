// Stand-in for Minecraft 1.21.1 ArmorItem (class_1738).
package net.minecraft;

public class class_1738 extends class_1792 {
    private final class_6880<class_1741> field_7881;
    private final class_1738.class_8051 field_41933;

    public class_1738(class_6880<class_1741> material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(settings);
        this.field_7881 = material;
        this.field_41933 = type;
    }

    /** getType */
    public class_1738.class_8051 method_48398() {
        return field_41933;
    }

    /** getMaterial */
    public class_6880<class_1741> method_7686() {
        return field_7881;
    }

    /** getProtection */
    public int method_7687() {
        return field_7881.comp_349().method_48403(field_41933);
    }

    // Stand-in for Minecraft 1.21.1 ArmorItem.Type (class_1738.class_8051).
    public enum class_8051 {
        /** HELMET */
        field_41934(class_1304.field_6169, "helmet"),
        /** CHESTPLATE */
        field_41935(class_1304.field_6174, "chestplate"),
        /** LEGGINGS */
        field_41936(class_1304.field_6172, "leggings"),
        /** BOOTS */
        field_41937(class_1304.field_6166, "boots");

        private final class_1304 field_41938;
        private final String field_41939;

        class_8051(class_1304 equipmentSlot, String name) {
            this.field_41938 = equipmentSlot;
            this.field_41939 = name;
        }

        /** getEquipmentSlot */
        public class_1304 method_48399() {
            return field_41938;
        }

        /** getName */
        public String method_48400() {
            return field_41939;
        }
    }
}
