// Stand-in for Minecraft 1.21.1 PersistentState (class_18).
package net.minecraft;

import java.util.function.BiFunction;
import java.util.function.Supplier;

/** World data kept by name in the PersistentStateManager; dirty until saved. */
public abstract class class_18 {
    private boolean field_72;

    public abstract class_2487 method_75(class_2487 nbt, class_7225.class_7874 registryLookup);

    public void method_80() {
        method_78(true);
    }

    public void method_78(boolean dirty) {
        this.field_72 = dirty;
    }

    public boolean method_79() {
        return field_72;
    }

    /** Type: how to make a new state and how to read a saved one. */
    public record class_8645<T extends class_18>(Supplier<T> constructor,
                                                 BiFunction<class_2487, class_7225.class_7874, T> deserializer,
                                                 class_4284 type) {
    }
}
