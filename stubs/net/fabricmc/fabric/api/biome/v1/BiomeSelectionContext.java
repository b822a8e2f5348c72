// Stand-in for Fabric API BiomeSelectionContext (what a biome selector is asked about one biome).
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.class_5321;

public interface BiomeSelectionContext {
    /** Whether the biome can generate in the dimension with this key (e.g. minecraft:overworld). */
    boolean canGenerateIn(class_5321<?> dimensionKey);
}
