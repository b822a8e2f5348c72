// Stand-in for Minecraft 1.21.1 PersistentStateManager (class_26).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** The world's persistent states by name (kept in memory; saving them is the host's later job). */
public class class_26 {
    private final Map<String, class_18> field_134 = new LinkedHashMap<>();

    /** Host: the world makes its manager. */
    class_26() {
    }

    /** getOrCreate */
    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        T state = method_20786(type, id);
        if (state != null) return state;
        T created = type.constructor().get();
        method_123(id, created);
        return created;
    }

    /** get: the state kept under that name, or null. */
    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_20786(class_18.class_8645<T> type, String id) {
        return (T) field_134.get(id);
    }

    /** set */
    public void method_123(String id, class_18 state) {
        field_134.put(id, state);
    }
}
