// Stand-in for Minecraft 1.21.1 State (class_2688).
package net.minecraft;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.StringJoiner;

/** One combination of property values of an owner (a block); with() returns the shared state of the other combination. */
public abstract class class_2688<O, S> {
    protected final O field_24739;
    private final Map<class_2769<?>, Comparable<?>> field_24738;
    private Map<class_2769<?>, Map<Comparable<?>, S>> field_24741 = Map.of();

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> propertyMap) {
        this.field_24739 = owner;
        this.field_24738 = Collections.unmodifiableMap(propertyMap);
    }

    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = field_24738.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + field_24739);
        }
        return property.method_11902().cast(value);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        Comparable<?> current = field_24738.get(property);
        if (current == null) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + field_24739);
        }
        if (current.equals(value)) return (S) this;
        S other = field_24741.getOrDefault(property, Map.of()).get(value);
        if (other == null) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + field_24739
                    + ", it is not an allowed value");
        }
        return other;
    }

    /** Host: the property values, in the owner's property order. */
    Map<class_2769<?>, Comparable<?>> values() {
        return field_24738;
    }

    /** Host (StateManager): links this state to its neighbours (same values but one). */
    void createWithTable(Map<Map<class_2769<?>, Comparable<?>>, S> states) {
        // A second call rebuilds the table here, whereas Minecraft throws IllegalStateException
        // once the table exists.
        Map<class_2769<?>, Map<Comparable<?>, S>> table = new HashMap<>();
        for (class_2769<?> property : field_24738.keySet()) {
            Map<Comparable<?>, S> byValue = new HashMap<>();
            for (Object value : property.method_11898()) {
                Map<class_2769<?>, Comparable<?>> key = new java.util.LinkedHashMap<>(field_24738);
                key.put(property, (Comparable<?>) value);
                byValue.put((Comparable<?>) value, states.get(key));
            }
            table.put(property, byValue);
        }
        this.field_24741 = table;
    }

    /** Host: "[name=value,...]", or "" without properties. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    String propertiesString() {
        if (field_24738.isEmpty()) return "";
        StringJoiner joiner = new StringJoiner(",", "[", "]");
        for (Map.Entry<class_2769<?>, Comparable<?>> e : field_24738.entrySet()) {
            class_2769 property = e.getKey();
            joiner.add(property.method_11899() + "=" + property.method_11901(e.getValue()));
        }
        return joiner.toString();
    }

    @Override
    public String toString() {
        return field_24739 + propertiesString();
    }
}
