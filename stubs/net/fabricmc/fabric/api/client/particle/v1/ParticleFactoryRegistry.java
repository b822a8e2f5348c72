// Stand-in for Fabric API ParticleFactoryRegistry: particle factories waiting for their sprites.
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_707;

public interface ParticleFactoryRegistry {
    /** Host-only: read by the ParticleManager (class_702), which hands each its sprites when first needed. */
    Map<class_2396<?>, PendingParticleFactory<?>> PENDING = new HashMap<>();

    static ParticleFactoryRegistry getInstance() {
        // Unlike Fabric's singleton, a new object each call.
        return new ParticleFactoryRegistry() {
        };
    }

    default <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> factory) {
        PENDING.put(type, factory);
    }

    @FunctionalInterface
    interface PendingParticleFactory<T extends class_2394> {
        class_707<T> create(FabricSpriteProvider provider);
    }
}
