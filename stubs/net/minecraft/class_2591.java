// Stand-in for Minecraft 1.21.1 BlockEntityType (class_2591).
package net.minecraft;

import com.mojang.datafixers.types.Type;
import java.util.Set;

public class class_2591<T extends class_2586> {
    private final Set<class_2248> field_19315;

    /**
     * Drops the factory and the data fixer type and keeps only the blocks, unlike Minecraft's
     * BlockEntityType, which keeps the factory to create entities.
     */
    public class_2591(class_5559<? extends T> factory, Set<class_2248> blocks, Type<?> type) {
        this.field_19315 = blocks;
    }

    public boolean method_20526(class_2680 state) {
        return field_19315.contains(state.method_26204());
    }

    @FunctionalInterface
    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }

    public static final class class_2592<T extends class_2586> {
        private final class_5559<? extends T> field_11915;
        private final Set<class_2248> field_19316;

        private class_2592(class_5559<? extends T> factory, Set<class_2248> blocks) {
            this.field_11915 = factory;
            this.field_19316 = blocks;
        }

        public static <T extends class_2586> class_2592<T> method_20528(class_5559<? extends T> factory,
                                                                      class_2248... blocks) {
            return new class_2592<>(factory, Set.of(blocks));
        }

        /** build (the data fixer type may be null) */
        public class_2591<T> method_11034(Type<?> type) {
            return new class_2591<>(field_11915, field_19316, type);
        }
    }
}
