// Stand-in for Minecraft 1.21.1 RegistryEntry (class_6880).
package net.minecraft;

import java.util.Collection;
import java.util.Objects;
import java.util.Set;

public interface class_6880<T> {
    T comp_349();

    boolean method_40220(class_6862<T> tag);

    boolean method_40225(class_5321<T> key);

    static <T> class_6880<T> method_40223(T value) {
        return new class_6881<>(value);
    }

    /** Direct: a value that is not (or not known to be) in a registry. */
    final class class_6881<T> implements class_6880<T> {
        private final T value;

        class_6881(T value) {
            this.value = value;
        }

        @Override
        public T comp_349() {
            return value;
        }

        @Override
        public boolean method_40220(class_6862<T> tag) {
            return false;
        }

        @Override
        public boolean method_40225(class_5321<T> key) {
            return false;
        }

        @Override
        public boolean equals(Object o) {
            return this == o || (o instanceof class_6881<?> d && Objects.equals(value, d.value));
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(value);
        }

        @Override
        public String toString() {
            return "Direct{" + value + "}";
        }
    }

    /** Reference: a registered value with its key and its tags. */
    class class_6883<T> implements class_6880<T> {
        /**
         * The set starts empty, so an entry whose tags were never set is in no tag, whereas
         * Minecraft's throws that its tags are not bound.
         */
        private Set<class_6862<T>> field_36450 = Set.of();
        private final class_5321<T> field_36452;
        private final T field_36453;

        class_6883(class_5321<T> key, T value) {
            this.field_36452 = key;
            this.field_36453 = value;
        }

        public class_5321<T> method_40237() {
            return field_36452;
        }

        @Override
        public T comp_349() {
            return field_36453;
        }

        /** setTags: the tags this entry is in (the areas that own tag membership set it). */
        public void method_40235(Collection<class_6862<T>> tags) {
            this.field_36450 = Set.copyOf(tags);
        }

        @Override
        public boolean method_40220(class_6862<T> tag) {
            return field_36450.contains(tag);
        }

        @Override
        public boolean method_40225(class_5321<T> key) {
            return field_36452 == key;
        }

        @Override
        public String toString() {
            return "Reference{" + field_36452 + "=" + field_36453 + "}";
        }
    }
}
