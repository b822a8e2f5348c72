// Stand-in for Minecraft 1.21.1 BlockEntityProvider (class_2343).
package net.minecraft;

public interface class_2343 {
    /** createBlockEntity: called by the world when a state of this block is set. */
    class_2586 method_10123(class_2338 pos, class_2680 state);

    /** getTicker: what the world runs every tick for the block entity (null: nothing). */
    default <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return null;
    }
}
