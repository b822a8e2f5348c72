// Stand-in for Minecraft 1.21.1 EntityAttributeModifier (class_1322).
package net.minecraft;

/** A change to an attribute's value, identified by its id. */
public record class_1322(class_2960 comp_2447, double comp_2449, class_1322.class_1323 comp_2450) {
    /** Operation: how the modifier's value combines with the attribute's base value. */
    public enum class_1323 {
        /** ADD_VALUE: added to the base value */
        field_6328("add_value"),
        /** ADD_MULTIPLIED_BASE: base value x amount, added */
        field_6330("add_multiplied_base"),
        /** ADD_MULTIPLIED_TOTAL: the running total x (1 + amount) */
        field_6331("add_multiplied_total");

        private final String field_45743;

        class_1323(String name) {
            this.field_45743 = name;
        }

        @Override
        public String toString() {
            return this.field_45743;
        }
    }
}
