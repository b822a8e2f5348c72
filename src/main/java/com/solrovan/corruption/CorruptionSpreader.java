package com.solrovan.corruption;

import com.solrovan.registry.ModBlocks;
import com.solrovan.registry.ModParticles;

import java.util.Map;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2818;
import net.minecraft.class_3218;

/**
 * Helpers for spreading corruption data and checking block immunity.
 */
public class CorruptionSpreader {

    // Surface block replacements (Phase 1+)
    private static final Map<class_2248, class_2248> PHASE1_REPLACEMENTS = Map.of(
        class_2246.field_10219, ModBlocks.CORRUPTED_GRASS,
        class_2246.field_10566, ModBlocks.CORRUPTED_DIRT
    );

    // Deep replacements (Phase 2+)
    private static final Map<class_2248, class_2248> PHASE2_REPLACEMENTS = Map.of(
        class_2246.field_10340, ModBlocks.INFESTED_STONE,
        class_2246.field_28888, ModBlocks.INFESTED_DEEPSLATE
    );

    /**
     * Raises corruption at random offsets around a source point.
     */
    public static void spreadFromSource(class_3218 world, class_2818 chunk, ChunkCorruptionData data, class_2338 source) {
        int phase = data.getPhase();
        // That is 4 attempts at phase 0 and 10 at phase 3.
        int attempts = 4 + phase * 2; // More spread in higher phases

        for (int i = 0; i < attempts; i++) {
            // Offsets fall in -8..7, not -8..8.
            int dx = world.field_9229.method_43048(16) - 8;
            int dz = world.field_9229.method_43048(16) - 8;
            int x = source.method_10263() + dx;
            int z = source.method_10260() + dz;

            // Wrap to local chunk coordinates
            int localX = x & 15;
            int localZ = z & 15;
            int current = data.getCorruptionAt(localX, localZ);

            if (current < 255) {
                // Each hit adds between 5 and 14.
                int increase = 5 + world.field_9229.method_43048(10);
                data.setCorruptionAt(localX, localZ, current + increase);

                // Spawn corruption particles
                if (world.field_9229.method_43057() < 0.3f) {
                    world.method_14199(ModParticles.CORRUPTION,
                        x + 0.5, source.method_10264() + 1, z + 0.5,
                        1, 0.5, 0.5, 0.5, 0.01);
                }
            }
        }
    }

    /**
     * Check if a block type is immune to corruption.
     */
    public static boolean isBlockImmune(class_2248 block) {
        // The first four blocks are the ones RESISTANCE gives Float.MAX_VALUE, plus the two
        // reinforced blocks.
        return block == class_2246.field_10540 || block == class_2246.field_22423 ||
               block == class_2246.field_9987 || block == class_2246.field_38420 ||
               block == ModBlocks.REINFORCED_STONE || block == ModBlocks.REINFORCED_DEEPSLATE;
    }
}
