// Stand-in for Minecraft 1.21.1 PersistentStateManager (class_26).
package net.minecraft;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/** The world's persistent states by name; each is read from <directory>/<name>.json when first asked, save() writes the dirty ones. */
public class class_26 {
    private final Map<String, class_18> field_134 = new LinkedHashMap<>();
    private final File field_17664;

    /** Host: the world makes its manager over its data directory. */
    class_26(File directory) {
        this.field_17664 = directory;
    }

    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        T state = method_20786(type, id);
        if (state != null) return state;
        T created = type.constructor().get();
        method_123(id, created);
        return created;
    }

    /** get: the state kept under that name (read from its file the first time), or null. */
    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_20786(class_18.class_8645<T> type, String id) {
        class_18 state = field_134.get(id);
        if (state == null) {
            class_2487 saved = WorldStorage.read(method_17922(id));
            if (saved != null) method_123(id, state = type.deserializer().apply(saved, null));
        }
        return (T) state;
    }

    public void method_123(String id, class_18 state) {
        field_134.put(id, state);
    }

    public void method_125() {
        field_134.forEach((id, state) -> {
            if (state.method_79()) {
                WorldStorage.write(method_17922(id), state.method_75(new class_2487(), null));
                state.method_78(false);
            }
        });
    }

    private File method_17922(String id) {
        return new File(field_17664, id + ".json");
    }
}
