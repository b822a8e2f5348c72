// Stand-in for Fabric API FabricSpriteProvider: the sprites of a particle type's texture list.
package net.fabricmc.fabric.api.client.particle.v1;

import net.minecraft.class_4002;

public interface FabricSpriteProvider extends class_4002 {
}
