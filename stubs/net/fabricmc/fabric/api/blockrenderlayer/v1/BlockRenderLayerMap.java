// Stand-in for Fabric API BlockRenderLayerMap: the render layer of each block put in it.
package net.fabricmc.fabric.api.blockrenderlayer.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1921;
import net.minecraft.class_2248;

public final class BlockRenderLayerMap {
    public static final BlockRenderLayerMap INSTANCE = new BlockRenderLayerMap();
    private final Map<class_2248, class_1921> blocks = new ConcurrentHashMap<>();

    private BlockRenderLayerMap() {
    }

    public void putBlock(class_2248 block, class_1921 renderLayer) {
        blocks.put(block, renderLayer);
    }

    /** Host: the layer the block is drawn in (solid unless put here). */
    public class_1921 layerOf(class_2248 block) {
        return blocks.getOrDefault(block, class_1921.method_23577());
    }
}
