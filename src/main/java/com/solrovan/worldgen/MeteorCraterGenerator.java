package com.solrovan.worldgen;

import com.solrovan.registry.ModBlocks;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3218;

/**
 * Generates a sculpted crater for meteor impacts.
 * Crater has concentric rings: corrupted stone core, infested stone ring, corrupted dirt ring, corrupted grass fringe.
 * A meteor_core block is placed at the center with egg sacs nearby.
 */
public class MeteorCraterGenerator {

    /**
     * Radius sets both the crater footprint, a disc of that radius, and the ring boundaries at
     * 0.2, 0.4 and 0.7 of it.
     */
    public static void generate(class_3218 world, class_2338 center, int radius) {
        int surfaceY = world.method_8624(class_2902.class_2903.field_13202,
                center.method_10263(), center.method_10260());

        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                double dist = Math.sqrt(x * x + z * z);
                if (dist > radius) continue;

                int worldX = center.method_10263() + x;
                int worldZ = center.method_10260() + z;
                // The surface block: the heightmap gives the free block above it
                int topY = world.method_8624(class_2902.class_2903.field_13202,
                        worldX, worldZ) - 1;

                // Each ring's depth falls linearly to zero at its outer edge: normalized 0.1 gives
                // 12*0.5=6, 0.3 gives 8*0.5=4, and 0.55 gives 4*0.5=2. A depth of 0 carves
                // nothing, and the ring block replaces the surface block itself.
                double normalized = dist / radius;

                if (normalized < 0.2) {
                    // Inner core — up to 12 blocks deep, corrupted stone
                    int depth = (int)(12.0 * (1.0 - normalized / 0.2));
                    carveColumn(world, worldX, worldZ, topY, depth);
                    world.method_8652(new class_2338(worldX, topY - depth, worldZ),
                            ModBlocks.CORRUPTED_STONE.method_9564(), 3);
                    // Parasitic growth at the bottom
                    if (world.field_9229.method_43057() < 0.3) {
                        // The growth takes the lowest carved cell, directly on top of the
                        // corrupted stone.
                        world.method_8652(new class_2338(worldX, topY - depth + 1, worldZ),
                                ModBlocks.PARASITIC_GROWTH.method_9564(), 3);
                    }
                } else if (normalized < 0.4) {
                    // Infested stone ring — up to 8 blocks deep
                    int depth = (int)(8.0 * (1.0 - (normalized - 0.2) / 0.2));
                    carveColumn(world, worldX, worldZ, topY, depth);
                    world.method_8652(new class_2338(worldX, topY - depth, worldZ),
                            ModBlocks.INFESTED_STONE.method_9564(), 3);
                } else if (normalized < 0.7) {
                    // Dirt ring — up to 4 blocks deep, corrupted dirt
                    int depth = (int)(4.0 * (1.0 - (normalized - 0.4) / 0.3));
                    carveColumn(world, worldX, worldZ, topY, depth);
                    world.method_8652(new class_2338(worldX, topY - depth, worldZ),
                            ModBlocks.CORRUPTED_DIRT.method_9564(), 3);
                } else {
                    // Outer ring — surface only, scorched
                    world.method_8652(new class_2338(worldX, topY, worldZ),
                            ModBlocks.CORRUPTED_GRASS.method_9564(), 3);
                    // Clear blocks above the surface
                    for (int y = topY + 1; y < topY + 20; y++) {
                        class_2338 above = new class_2338(worldX, y, worldZ);
                        if (!world.method_22347(above)) {
                            world.method_8652(above, class_2246.field_10124.method_9564(), 3);
                        }
                    }
                }
            }
        }

        // Place meteor core at center, buried just under the inner core's floor
        // (12 below the surface block, which lies one below the heightmap)
        int coreY = surfaceY - 14;
        // surfaceY was read for the center column before any carving, so the core sits one below
        // the corrupted stone at surfaceY - 13.
        world.method_8652(new class_2338(center.method_10263(), coreY, center.method_10260()),
                ModBlocks.METEOR_CORE.method_9564(), 3);

        // Place up to 8 egg sacs around the core
        for (int i = 0; i < 8; i++) {
            // Eggs scatter within 3 blocks of the center horizontally and 1 to 3 blocks above the
            // core. Cells that are not air are skipped, so fewer than 8 may appear.
            int ex = center.method_10263() + world.field_9229.method_43048(7) - 3;
            int ez = center.method_10260() + world.field_9229.method_43048(7) - 3;
            int ey = coreY + world.field_9229.method_43048(3) + 1;
            class_2338 eggPos = new class_2338(ex, ey, ez);
            if (world.method_22347(eggPos)) {
                world.method_8652(eggPos, ModBlocks.EGG_SAC.method_9564(), 3);
            }
        }
    }

    private static void carveColumn(class_3218 world, int x, int z, int topY, int depth) {
        // Clears depth blocks downward from topY and stops above world.method_31607(). The caller
        // then places the ring block at topY - depth, just under the carved cells.
        for (int y = topY; y > topY - depth && y > world.method_31607(); y--) {
            world.method_8652(new class_2338(x, y, z), class_2246.field_10124.method_9564(), 3);
        }
    }
}
