package com.solrovan.block.entity;

import com.solrovan.ai.noise.NoiseSystem;
import com.solrovan.registry.ModBlockEntities;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/**
 * Block entity for the Noise Dampener.
 * Registers its position with the NoiseSystem on every tick.
 */
public class NoiseDampenerBlockEntity extends class_2586 {

    /**
     * Public so other code can use the same reach; this class passes only the position to
     * NoiseSystem, never the radius.
     */
    public static final double DAMPENER_RADIUS = 16.0;

    private int tickCounter = 0;

    public NoiseDampenerBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.NOISE_DAMPENER, pos, state);
    }

    /** Called every tick. Registers/maintains the dampener in the noise system. */
    public static void tick(class_1937 level, class_2338 pos, class_2680 state, NoiseDampenerBlockEntity blockEntity) {
        // Register with the noise system
        NoiseSystem.registerDampener(pos);
    }
}
