// Stand-in for Minecraft 1.21.1 WorldView (class_4538).
package net.minecraft;

public interface class_4538 extends class_1922 {
    default boolean method_22347(class_2338 pos) {
        return method_8320(pos).method_26215();
    }

    /** getChunk: made when first asked if create, else null for a chunk not made yet. */
    class_2791 method_8402(int chunkX, int chunkZ, class_2806 status, boolean create);

    /** getTopY: one above the highest block of the heightmap type in that column. */
    int method_8624(class_2902.class_2903 heightmap, int x, int z);

    /** getLightLevel: sky light (less the time of day's darkness) or the block's own light, whichever is higher. */
    int method_22339(class_2338 pos);
}
