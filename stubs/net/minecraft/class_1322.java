// Stand-in for Minecraft 1.21.1 EntityAttributeModifier (class_1322).
package net.minecraft;

/** A change to an attribute's value, identified by its id. */
public record class_1322(class_2960 comp_2447, double comp_2449, class_1322.class_1323 comp_2450) {
    /** idMatches */
    public boolean method_60718(class_2960 id) {
        return id.equals(this.comp_2447);
    }

    /** Operation: how the modifier's value combines with the attribute's base value. */
    public enum class_1323 {
        /** ADD_VALUE: added to the base value */
        field_6328("add_value", 0),
        /** ADD_MULTIPLIED_BASE: base value x amount, added */
        field_6330("add_multiplied_base", 1),
        /** ADD_MULTIPLIED_TOTAL: the running total x (1 + amount) */
        field_6331("add_multiplied_total", 2);

        private final String field_45743;
        private final int field_6329;

        class_1323(String name, int id) {
            this.field_45743 = name;
            this.field_6329 = id;
        }

        /** getId */
        public int method_56082() {
            return this.field_6329;
        }

        @Override
        public String toString() {
            return this.field_45743;
        }
    }
}
