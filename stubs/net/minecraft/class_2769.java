// Stand-in for Minecraft 1.21.1 Property (class_2769).
package net.minecraft;

import java.util.Collection;

public abstract class class_2769<T extends Comparable<T>> {
    private final String field_24743;
    private final Class<T> field_24742;

    protected class_2769(String name, Class<T> type) {
        this.field_24743 = name;
        this.field_24742 = type;
    }

    public String method_11899() {
        return field_24743;
    }

    public Class<T> method_11902() {
        return field_24742;
    }

    /** getValues: every value a state may hold, the first one is the default. */
    public abstract Collection<T> method_11898();

    /** name: the value as written in a state string. */
    public abstract String method_11901(T value);

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{name=" + field_24743 + ", values=" + method_11898() + "}";
    }
}
