// Stand-in for Fabric API FabricParticleTypes.
package net.fabricmc.fabric.api.particle.v1;

import net.minecraft.class_2400;

public final class FabricParticleTypes {
    private FabricParticleTypes() {
    }

    /** A new simple particle type (registered by the caller). */
    public static class_2400 simple() {
        return new class_2400(false) {
        };
    }
}
