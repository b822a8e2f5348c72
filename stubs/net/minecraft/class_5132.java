// Stand-in for Minecraft 1.21.1 DefaultAttributeContainer (class_5132).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** The attributes (with base values) an entity type starts with. */
public class class_5132 {
    private final Map<class_6880<class_1320>, class_1324> field_23713;

    public class_5132(Map<class_6880<class_1320>, class_1324> instances) {
        // Map.copyOf keeps no order, so createInstances builds in an unspecified order;
        // Minecraft's copy keeps the builder's order.
        this.field_23713 = Map.copyOf(instances);
    }

    public static class_5133 method_26861() {
        return new class_5133();
    }

    /** Host: a fresh instance of each attribute, with this container's base value and modifiers. */
    Map<class_6880<class_1320>, class_1324> createInstances(java.util.function.Consumer<class_1324> updateCallback) {
        Map<class_6880<class_1320>, class_1324> copy = new LinkedHashMap<>();
        this.field_23713.forEach((attribute, prototype) -> {
            class_1324 instance = new class_1324(attribute, updateCallback);
            instance.method_26831(prototype);
            copy.put(attribute, instance);
        });
        return copy;
    }

    public static class class_5133 {
        private final Map<class_6880<class_1320>, class_1324> field_23714 = new LinkedHashMap<>();

        public class_5133 method_26867(class_6880<class_1320> attribute) {
            this.field_23714.put(attribute, new class_1324(attribute, null));
            return this;
        }

        /** add (base value); adding an attribute again replaces its base value */
        public class_5133 method_26868(class_6880<class_1320> attribute, double baseValue) {
            class_1324 instance = new class_1324(attribute, null);
            instance.method_6192(baseValue);
            this.field_23714.put(attribute, instance);
            return this;
        }

        public class_5132 method_26866() {
            return new class_5132(this.field_23714);
        }
    }
}
