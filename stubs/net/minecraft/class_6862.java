// Stand-in for Minecraft 1.21.1 TagKey (class_6862).
package net.minecraft;

public final class class_6862<T> {
    private final class_5321<? extends class_2378<T>> registry;
    private final class_2960 comp_327;

    private class_6862(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        this.registry = registry;
        this.comp_327 = id;
    }

    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        // A new key is made on each call here, where Minecraft interns tag keys so that equal ones
        // share one object.
        return new class_6862<>(registry, id);
    }

    public class_2960 comp_327() {
        return comp_327;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof class_6862<?> t && registry == t.registry && comp_327.equals(t.comp_327));
    }

    @Override
    public int hashCode() {
        return 31 * registry.hashCode() + comp_327.hashCode();
    }

    @Override
    public String toString() {
        return "TagKey[" + registry.method_29177() + " / " + comp_327 + "]";
    }
}
