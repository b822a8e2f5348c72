// Stand-in for Minecraft 1.21.1 Registry (class_2378).
package net.minecraft;

import java.util.Optional;
import java.util.Set;

public interface class_2378<T> extends Iterable<T> {
    class_5321<? extends class_2378<T>> method_30517();

    /** get(id): the value, or null (a defaulted registry gives its default). */
    T method_10223(class_2960 id);

    /** getId(value): the id, or null (a defaulted registry gives its default id). */
    class_2960 method_10221(T value);

    boolean method_10250(class_2960 id);

    Set<class_2960> method_10235();

    class_6880<T> method_47983(T value);

    Optional<class_6880.class_6883<T>> method_55841(class_2960 id);

    Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key);

    default Optional<T> method_17966(class_2960 id) {
        return Optional.ofNullable(method_10223(id));
    }

    static <T> T method_10226(class_2378<? super T> registry, String id, T entry) {
        return method_10230(registry, class_2960.method_60654(id), entry);
    }

    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        return method_39197(registry, class_5321.method_29179(registry.method_30517(), id), entry);
    }

    static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        ((class_2370<V>) registry).add(key, entry);
        return entry;
    }

    static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T entry) {
        return method_47984(registry, class_5321.method_29179(registry.method_30517(), id), entry);
    }

    static <T> class_6880.class_6883<T> method_47984(class_2378<T> registry, class_5321<T> key, T entry) {
        return ((class_2370<T>) registry).add(key, entry);
    }
}
