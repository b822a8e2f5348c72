// Stand-in for Minecraft 1.21.1 DataTracker (class_2945).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** An entity's synced values, keyed by TrackedData; the keys are made by registerData in the entity classes. */
public class class_2945 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final class_1297 field_13333;
    private final Map<class_2940<?>, Object> field_13331;

    private class_2945(class_1297 trackedEntity, Map<class_2940<?>, Object> entries) {
        this.field_13333 = trackedEntity;
        this.field_13331 = entries;
    }

    /** registerData: a new key for a value of the handler's type (ids are unique over all entity classes). */
    public static <T> class_2940<T> method_12791(Class<?> entityClass, class_2941<T> dataHandler) {
        return dataHandler.method_12717(NEXT_ID.getAndIncrement());
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> data) {
        if (!this.field_13331.containsKey(data)) {
            throw new IllegalArgumentException("Data value " + data + " was not defined for " + this.field_13333.getClass().getName());
        }
        return (T) this.field_13331.get(data);
    }

    public <T> void method_12778(class_2940<T> key, T value) {
        if (!this.field_13331.containsKey(key)) {
            throw new IllegalArgumentException("Data value " + key + " was not defined for " + this.field_13333.getClass().getName());
        }
        this.field_13331.put(key, value);
    }

    /** Builder: collects the defaults an entity declares in initDataTracker. */
    public static class class_9222 {
        private final class_1297 field_49022;
        private final Map<class_2940<?>, Object> field_49023 = new HashMap<>();

        public class_9222(class_1297 entity) {
            this.field_49022 = entity;
        }

        public <T> class_9222 method_56912(class_2940<T> data, T value) {
            if (this.field_49023.containsKey(data)) {
                throw new IllegalArgumentException("Duplicate id value for " + data);
            }
            this.field_49023.put(data, value);
            return this;
        }

        public class_2945 method_56911() {
            return new class_2945(this.field_49022, new HashMap<>(this.field_49023));
        }
    }
}
