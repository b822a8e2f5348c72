/*
 * Starts a timed meteor strike and later carries out its impact; the class keeps no state of its
 * own. trigger only logs and registers a MeteorSequence with SolroVan, which runs the timed phases
 * and calls executeImpact itself when it spawned no meteor entity. executeImpact works in a fixed
 * order: an explosion at the impact point, then generateCrater carving the ground, then corruption
 * seeded around the returned core position, five crawlers in a ring, a storm, and a chat line to
 * every player in the world.
 */
package com.solrovan.event;

import com.solrovan.SolroVan;
import com.solrovan.corruption.CorruptionManager;
import com.solrovan.entity.tier1.CrawlerEntity;
import com.solrovan.registry.ModBlocks;
import com.solrovan.registry.ModEntities;

import net.minecraft.class_124;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Triggers a Meteor Sequence event.
 *
 * A meteor is spawned high in the atmosphere, descends toward the impact
 * zone, then on impact:
 *  - Creates a large terrain crater
 *  - Sets corrupted terrain within the radius
 *  - Places a Meteor Core at the crater center
 */
public class MeteorEvent {

    /**
     * Starts a meteor event. Delegates to MeteorSequence which
     * handles the timed phases (warning → entity → impact).
     */
    public static void trigger(class_3218 world, class_2338 impactPos) {
        // The "60 seconds" in this message matches MeteorSequence's IMPACT_TICK of 60 * 20 ticks,
        // so changing one means changing the other.
        SolroVan.LOGGER.info(
                "METEOR: Sequence started! Impact at {} in 60 seconds. {} players online.",
                impactPos.method_23854(), world.method_18456().size()
        );
        // The constructor already sends phase 0 to every player, so the warning goes out before
        // this method returns; the impact itself comes later from the sequence's ticks.
        MeteorSequence sequence = new MeteorSequence(world, impactPos);
        SolroVan.registerMeteorSequence(sequence);
    }

    /**
     * Performs the impact: explosion, crater, corruption seeding,
     * crawler spawns and a thunderstorm.
     */
    public static void executeImpact(class_3218 world, class_2338 impactPos) {
        SolroVan.LOGGER.info("METEOR: IMPACT at {}!", impactPos.method_23854());

        // One value drives both blast and crater: explosion power 20 * 0.5 = 10, inner pit under 6
        // blocks, shallow ring under 12, rim out to 20.
        int craterRadius = 20;

        // The blast comes before generateCrater, so the heightmap reads there see the terrain as
        // the explosion left it.
        world.method_8437(null,
                impactPos.method_10263(), impactPos.method_10264(), impactPos.method_10260(),
                craterRadius * 0.5f,
                class_1937.class_7867.field_40891
        );

        // The core position that generateCrater returns is the anchor handed to corruption
        // seeding, so the seeding is tied to where the core block actually sits.
        class_2338 corePos = generateCrater(world, impactPos, craterRadius);
        CorruptionManager.seedCorruption(world, impactPos, 3, corePos);

        // Five crawlers at 72 degree steps, 5 blocks out and one block above the impact Y; for i =
        // 1 the offset is (cos 72°, sin 72°) * 5, about (1.5, 4.8).
        for (int i = 0; i < 5; i++) {
            CrawlerEntity crawler = ModEntities.CRAWLER.method_5883(world);
            // A failed entity creation skips that slot, so fewer than five crawlers may appear.
            if (crawler != null) {
                double angle = (Math.PI * 2 / 5) * i;
                double dist = 5;
                crawler.method_5808(
                        impactPos.method_10263() + Math.cos(angle) * dist,
                        impactPos.method_10264() + 1,
                        impactPos.method_10260() + Math.sin(angle) * dist,
                        (float) (angle * 180.0 / Math.PI),
                        0.0f
                );
                crawler.method_5971();
                world.method_8649(crawler);
            }
        }

        // Zero clear time and 48000 ticks of weather with both flags set give the thunderstorm,
        // lasting two in-game days of 24000 ticks.
        world.method_27910(0, 48000, true, true);

        for (class_3222 player : world.method_18456()) {
            player.method_43496(
                    class_2561.method_43470("Something has arrived...")
                            .method_27692(class_124.field_1079)
            );
        }
    }

    /**
     * Walks every column within a circle of the given radius and reshapes each from its own
     * surface down, so the crater follows uneven ground instead of one flat level.
     */
    private static class_2338 generateCrater(class_3218 world, class_2338 center, int radius) {
        // Read once at the center before any carving, so the core depth is measured from the
        // ground before the crater was dug.
        int surfaceY = world.method_8624(
                class_2902.class_2903.field_13202,
                center.method_10263(), center.method_10260()
        );

        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                double dist = Math.sqrt(x * x + z * z);
                // The square loop covers -radius..radius on both axes; this skips its corners,
                // keeping the area circular.
                if (dist > radius) continue;

                int worldX = center.method_10263() + x;
                int worldZ = center.method_10260() + z;

                // The surface block: the heightmap gives the free block above it
                int topY = world.method_8624(
                        class_2902.class_2903.field_13202, worldX, worldZ
                ) - 1;

                if (dist < radius * 0.3) {
                    // Depth falls from 8 at the center to 0 at 0.3 * radius; with radius 20, dist
                    // 3 gives (int)(8 * 0.5) = 4 blocks of air.
                    int depth = (int) (8 * (1.0 - dist / (radius * 0.3)));
                    for (int y = topY; y > topY - depth; y--) {
                        world.method_8652(
                                new class_2338(worldX, y, worldZ),
                                class_2246.field_10124.method_9564(),
                                3
                        );
                    }
                    // The floor block goes one below the last cleared block; where depth is 0, it
                    // replaces the surface block itself.
                    world.method_8652(
                            new class_2338(worldX, topY - depth, worldZ),
                            ModBlocks.CORRUPTED_STONE.method_9564(),
                            3
                    );
                } else if (dist < radius * 0.6) {
                    // Depth falls from 4 at 0.3 * radius to 0 at 0.6 * radius; with radius 20,
                    // dist 9 gives (int)(4 * 0.5) = 2.
                    int depth = (int) (4 * (1.0 - (dist - radius * 0.3) / (radius * 0.3)));
                    for (int y = topY; y > topY - depth; y--) {
                        world.method_8652(
                                new class_2338(worldX, y, worldZ),
                                class_2246.field_10124.method_9564(),
                                3
                        );
                    }
                    world.method_8652(
                            new class_2338(worldX, topY - depth, worldZ),
                            ModBlocks.INFESTED_STONE.method_9564(),
                            3
                    );
                } else {
                    // In the outer rim nothing is dug; only the surface block is swapped.
                    world.method_8652(
                            new class_2338(worldX, topY, worldZ),
                            ModBlocks.CORRUPTED_DIRT.method_9564(),
                            3
                    );
                }
            }
        }

        // Place the Meteor Core below the center, just under the crater floor
        // (8 below the surface block, which lies one below the heightmap)
        int coreY = surfaceY - 10;
        class_2338 corePos = new class_2338(center.method_10263(), coreY, center.method_10260());
        // Placed after the carving loop, so no later air placement in this method can overwrite
        // the core.
        world.method_8652(corePos, ModBlocks.METEOR_CORE.method_9564(), 3);

        return corePos;
    }
}
