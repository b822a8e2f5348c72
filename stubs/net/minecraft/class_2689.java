// Stand-in for Minecraft 1.21.1 StateManager (class_2689).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

/** All the states of an owner: one per combination of its properties' values. */
public class class_2689<O, S extends class_2688<O, S>> {
    private final O field_12317;
    private final List<class_2769<?>> properties;
    private final List<S> field_12315;

    private class_2689(O owner, List<class_2769<?>> properties,
                       BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
        this.field_12317 = owner;
        // Keeps properties in the order they were added, where Minecraft's StateManager sorts them
        // by name, so the states come out in a different order.
        this.properties = List.copyOf(properties);
        List<Map<class_2769<?>, Comparable<?>>> combinations = new ArrayList<>();
        combinations.add(new LinkedHashMap<>());
        for (class_2769<?> property : properties) {
            List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<class_2769<?>, Comparable<?>> partial : combinations) {
                for (Object value : property.method_11898()) {
                    Map<class_2769<?>, Comparable<?>> map = new LinkedHashMap<>(partial);
                    map.put(property, (Comparable<?>) value);
                    next.add(map);
                }
            }
            combinations = next;
        }
        Map<Map<class_2769<?>, Comparable<?>>, S> byValues = new HashMap<>();
        List<S> states = new ArrayList<>();
        for (Map<class_2769<?>, Comparable<?>> values : combinations) {
            S state = factory.apply(owner, values);
            byValues.put(values, state);
            states.add(state);
        }
        for (S state : states) state.createWithTable(byValues);
        this.field_12315 = Collections.unmodifiableList(states);
    }

    /** getDefaultState: the first combination (each property's first value). */
    public S method_11664() {
        return field_12315.get(0);
    }

    @Override
    public String toString() {
        return "StateManager{" + field_12317 + ", properties=" + properties + "}";
    }

    public static class class_2690<O, S extends class_2688<O, S>> {
        private final O field_12318;
        private final Map<String, class_2769<?>> field_12319 = new LinkedHashMap<>();

        public class_2690(O owner) {
            this.field_12318 = owner;
        }

        public class_2690<O, S> method_11667(class_2769<?>... properties) {
            for (class_2769<?> property : properties) {
                // Checks only for a repeated name; Minecraft also rejects property names with
                // characters other than lowercase letters, digits and underscore.
                if (field_12319.containsKey(property.method_11899())) {
                    throw new IllegalArgumentException(field_12318 + " has duplicate property: " + property.method_11899());
                }
                field_12319.put(property.method_11899(), property);
            }
            return this;
        }

        /** Host: builds the manager, creating each state with the factory (owner, property values). */
        class_2689<O, S> build(BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
            return new class_2689<>(field_12318, new ArrayList<>(field_12319.values()), factory);
        }
    }
}
