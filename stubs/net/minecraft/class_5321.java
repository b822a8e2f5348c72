// Stand-in for Minecraft 1.21.1 RegistryKey (class_5321).
package net.minecraft;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class class_5321<T> {
    private static final class_2960 ROOT = class_2960.method_60656("root");
    private static final ConcurrentMap<String, class_5321<?>> field_25136 = new ConcurrentHashMap<>();

    private final class_2960 field_25137;
    private final class_2960 field_25138;

    private class_5321(class_2960 registry, class_2960 value) {
        this.field_25137 = registry;
        this.field_25138 = value;
    }

    /** of(registry, value): interned, so equal keys are the same object. */
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) {
        return intern(registry.field_25138, value);
    }

    public static <T> class_5321<class_2378<T>> method_29180(class_2960 registry) {
        return intern(ROOT, registry);
    }

    @SuppressWarnings("unchecked")
    private static <T> class_5321<T> intern(class_2960 registry, class_2960 value) {
        return (class_5321<T>) field_25136.computeIfAbsent(registry + " / " + value, k -> new class_5321<>(registry, value));
    }

    public class_2960 method_29177() {
        return field_25138;
    }

    @Override
    public String toString() {
        return "ResourceKey[" + field_25137 + " / " + field_25138 + "]";
    }
}
