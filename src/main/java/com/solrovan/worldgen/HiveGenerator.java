/*
 * Builds at most one hive per chunk's corruption data, at the surface above its first source
 * point, and flags that data so later calls do nothing. attemptGenerate checks its guards, finds
 * the surface height, calls generateDome and attaches the updated data back to the chunk.
 * generateDome builds a random half-ellipsoid of membrane over a hive-block floor and clears its
 * inside. It then cuts a straight tunnel through it, scatters egg sacs and acid pools near floor
 * level and spawns one Broodmother in the middle. Size and contents vary per hive because every
 * choice draws on the world's random source.
 */
package com.solrovan.worldgen;

import com.solrovan.corruption.ChunkCorruptionData;
import com.solrovan.entity.tier2.BroodmotherEntity;
import com.solrovan.registry.ModAttachments;
import com.solrovan.registry.ModBlocks;
import com.solrovan.registry.ModEntities;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_2902;
import net.minecraft.class_3218;

/**
 * Generates hive structures around corruption source points.
 * The hive is a dome of hive_block and hive_membrane, centered on the corruption point.
 */
public class HiveGenerator {

    public static void attemptGenerate(class_3218 world, class_2818 chunk,
                                        ChunkCorruptionData data) {
        // Both guards run before any block changes, so a flagged chunk or one without a source
        // point is left untouched.
        if (data.hasHive()) return;
        if (data.getSourcePoints().isEmpty()) return;

        // Place hive near a corruption source point
        class_2338 source = data.getSourcePoints().getFirst();

        // Find Y level at surface
        int surfaceY = world.method_8624(class_2902.class_2903.field_13202,
                source.method_10263(), source.method_10260());
        // Only the height comes from the heightmap; x and z stay those of the source point, so the
        // dome is centered over it even when the point lies underground.
        class_2338 hiveCenter = new class_2338(source.method_10263(), surfaceY, source.method_10260());

        generateDome(world, hiveCenter);
        // Set only after the dome is built; this flag is what the first guard checks to prevent a
        // second hive for the same data.
        data.setHasHive(true);
        chunk.setAttached(ModAttachments.CHUNK_CORRUPTION, data);
    }

    private static void generateDome(class_3218 world, class_2338 center) {
        // Radii range from 5 to 8 and the height from 4 to 6, each drawn on its own, so the
        // footprint is usually oval.
        int radiusX = 5 + world.field_9229.method_43048(4);
        int radiusZ = 5 + world.field_9229.method_43048(4);
        int height = 4 + world.field_9229.method_43048(3);

        // Build dome shell (hollow interior)
        for (int x = -radiusX; x <= radiusX; x++) {
            for (int z = -radiusZ; z <= radiusZ; z++) {
                for (int y = 0; y <= height; y++) {
                    double nx = (double) x / radiusX;
                    double nz = (double) z / radiusZ;
                    double ny = (double) y / height;

                    // Ellipsoid distance
                    double dist = nx * nx + nz * nz + ny * ny;

                    class_2338 pos = center.method_10069(x, y, z);

                    // Only the top half of the ellipsoid is visited, since y starts at 0. Cells
                    // with dist above 1 are left alone, cells from 0.75 up to 1 become shell, and
                    // the rest count as interior. E.g. with radiusX 6 and z = y = 0, x = 6 gives
                    // 1.0 (shell) and x = 5 gives about 0.69 (interior). The y == 0 layer is hive
                    // block either way, forming a solid floor. Interior cells above it become air,
                    // clearing any terrain inside the dome.
                    if (dist <= 1.0 && dist > 0.75) {
                        // Shell — use membrane normally, hive block at ground level
                        if (y == 0) {
                            world.method_8652(pos, ModBlocks.HIVE_BLOCK.method_9564(), 3);
                        } else {
                            world.method_8652(pos, ModBlocks.HIVE_MEMBRANE.method_9564(), 3);
                        }
                    } else if (dist <= 0.75) {
                        // Interior — carve out
                        if (y == 0) {
                            world.method_8652(pos, ModBlocks.HIVE_BLOCK.method_9564(), 3);
                        } else {
                            world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                        }
                    }
                }
            }
        }

        // Carve a tunnel through the dome along a random axis
        boolean useXAxis = world.field_9229.method_43056();

        // Runs once toward negative and once toward positive along the chosen axis. Each run
        // reaches one block past the radius so it passes through the shell, and offset 0 is
        // visited by both runs.
        for (int sign = -1; sign <= 1; sign += 2) {
            for (int len = 0; len <= (useXAxis ? radiusX : radiusZ) + 1; len++) {
                int tx = useXAxis ? len * sign : 0;
                int tz = useXAxis ? 0 : len * sign;
                // The tunnel is 4 wide (-1 to 2, so one block off center) and 3 tall starting at y
                // 1, which leaves the floor layer intact.
                for (int w = -1; w <= 2; w++) {
                    for (int h = 1; h <= 3; h++) {
                        int wx = useXAxis ? tx : w;
                        int wz = useXAxis ? w : tz;
                        class_2338 tunnelPos = center.method_10069(wx, h, wz);
                        class_2680 existing = world.method_8320(tunnelPos);
                        // Only hive block and membrane are cleared, so where the tunnel runs past
                        // the dome into terrain, that terrain stays.
                        if (existing.method_27852(ModBlocks.HIVE_BLOCK) || existing.method_27852(ModBlocks.HIVE_MEMBRANE)) {
                            world.method_8652(tunnelPos, class_2246.field_10124.method_9564(), 3);
                        }
                    }
                }
            }
        }

        // Place egg sacs on interior floor
        for (int x = -radiusX + 2; x <= radiusX - 2; x++) {
            // The bounds stay two blocks inside the radii, and the ellipse test below keeps only
            // cells whose normalized squared distance is at most 0.5, well clear of the shell.
            for (int z = -radiusZ + 2; z <= radiusZ - 2; z++) {
                double nx = (double) x / radiusX;
                double nz = (double) z / radiusZ;
                if (nx * nx + nz * nz > 0.5) continue;

                // About 30 percent of candidate cells get an egg sac, and only where the cell one
                // above the floor is air.
                if (world.field_9229.method_43057() < 0.3f) {
                    class_2338 eggPos = center.method_10069(x, 1, z);
                    if (world.method_22347(eggPos)) {
                        world.method_8652(eggPos, ModBlocks.EGG_SAC.method_9564(), 3);
                    }
                }
            }
        }

        // Place acid pools in center
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                class_2338 poolPos = center.method_10069(x, 1, z);
                // Runs after the egg sacs, so a pool only goes into one of the nine center cells
                // that is still air, each with a 50 percent chance.
                if (world.method_22347(poolPos) && world.field_9229.method_43057() < 0.5f) {
                    world.method_8652(poolPos, ModBlocks.ACID_POOL.method_9564(), 3);
                }
            }
        }

        // Spawn Broodmother in the center of the hive
        BroodmotherEntity broodmother = ModEntities.BROODMOTHER.method_5883(world);
        // Placed at the middle of the center column, 1.5 above the floor layer, which is half a
        // block above the floor's top; no entity is spawned if creation returns null.
        if (broodmother != null) {
            broodmother.method_5808(center.method_10263() + 0.5, center.method_10264() + 1.5,
                    center.method_10260() + 0.5, 0, 0);
            world.method_8649(broodmother);
        }
    }
}
