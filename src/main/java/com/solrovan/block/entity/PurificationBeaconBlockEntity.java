/*
 * Runs a periodic server-side purification pulse around the beacon: every 40th tick it pushes
 * parasites in a box around the block outward, lowers stored corruption in the 3 by 3 chunks
 * centred on the beacon's chunk and trims the infection of players in the same box. All three
 * steps share one search area and run in that order within a single tick call. The only
 * per-instance state is the tick counter.
 */
package com.solrovan.block.entity;

import com.solrovan.corruption.ChunkCorruptionData;
import com.solrovan.entity.base.AbstractParasite;
import com.solrovan.infection.EntityInfectionData;
import com.solrovan.registry.ModAttachments;
import com.solrovan.registry.ModBlockEntities;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_3218;

/**
 * Block entity that drives the Purification Beacon.
 *
 * Every 40 ticks (2 seconds), it:
 *  - Pushes nearby parasite entities away from the beacon
 *  - Reduces corruption level in the surrounding chunks
 *  - Reduces infection of nearby players
 */
public class PurificationBeaconBlockEntity extends class_2586 {

    /**
     * Used both to size the search box and to derive the chunk radius; with 16.0 the chunk radius
     * is ceil(16 / 16) = 1.
     */
    public static final double BEACON_RADIUS = 16.0;
    /**
     * Subtracted from every positive column value each pulse and clamped at zero, so a column at 3
     * drops to 0 rather than -2.
     */
    private static final int CORRUPTION_REDUCTION = 5; // per 2 seconds

    /**
     * Counts calls to tick; a pulse runs only when it reaches a multiple of 40, so the first pulse
     * comes on the 40th call.
     */
    private int tickCounter = 0;

    public PurificationBeaconBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.PURIFICATION_BEACON, pos, state);
    }

    /** Called every tick; only does work on the server. */
    public static void tick(class_1937 level, class_2338 pos, class_2680 state, PurificationBeaconBlockEntity blockEntity) {
        // The first check skips client-side levels; the pattern match also binds serverLevel,
        // which the entity searches and chunk lookups below need.
        if (level.field_9236 || !(level instanceof class_3218 serverLevel)) return;

        blockEntity.tickCounter++;

        // Only run every 40 ticks
        if (blockEntity.tickCounter % 40 != 0) return;

        class_238 area = new class_238(pos).method_1014(BEACON_RADIUS);

        // Repel parasites
        List<AbstractParasite> parasites = serverLevel.method_18467(AbstractParasite.class, area);
        for (AbstractParasite parasite : parasites) {
            // Direction is the parasite's position minus the centre of the beacon block,
            // normalised, so it points away from the beacon; its horizontal parts are scaled by
            // 0.5, with a fixed upward part of 0.2.
            class_243 direction = parasite.method_19538().method_1020(class_243.method_24953(pos)).method_1029();
            parasite.method_5762(
                direction.field_1352 * 0.5,
                0.2,
                direction.field_1350 * 0.5
            );
        }

        // Reduce corruption in local chunks
        int chunkRadius = (int) Math.ceil(BEACON_RADIUS / 16.0);
        class_1923 centerChunk = new class_1923(pos);

        for (int dx = -chunkRadius; dx <= chunkRadius; dx++) {
            for (int dz = -chunkRadius; dz <= chunkRadius; dz++) {
                // With a chunk radius of 1, offsets run from -1 to 1 on each axis, covering nine
                // chunks; the null check skips any chunk the lookup does not return.
                class_2818 chunk = serverLevel.method_8497(centerChunk.field_9181 + dx, centerChunk.field_9180 + dz);
                if (chunk != null) {
                    ChunkCorruptionData data = chunk.getAttachedOrCreate(ModAttachments.CHUNK_CORRUPTION);
                    // Chunks not flagged as corrupted are skipped, so no per-column work or
                    // write-back happens for them.
                    if (data.isCorrupted()) {
                        // Reduce all local corruption values
                        for (int lx = 0; lx < 16; lx++) {
                            for (int lz = 0; lz < 16; lz++) {
                                int current = data.getCorruptionAt(lx, lz);
                                if (current > 0) {
                                    data.setCorruptionAt(lx, lz, Math.max(0, current - CORRUPTION_REDUCTION));
                                }
                            }
                        }
                        // Recalculate phase
                        int avg = data.getAverageCorruption();
                        // Phase is only lowered here, never raised: an average of 0 clears it,
                        // below 30 caps it at 1, below 80 caps it at 2, and 80 or more leaves it
                        // as it was. For example, phase 3 with an average of 45 becomes 2, while
                        // phase 1 with the same average stays 1.
                        if (avg == 0) {
                            data.setPhase(0);
                        } else if (avg < 30) {
                            data.setPhase(Math.min(data.getPhase(), 1));
                        } else if (avg < 80) {
                            data.setPhase(Math.min(data.getPhase(), 2));
                        }

                        // Stores the modified data back on the chunk attachment; the player step
                        // below follows the same read, change and write-back pattern.
                        chunk.setAttached(ModAttachments.CHUNK_CORRUPTION, data);
                    }
                }
            }
        }

        // Slightly reduce player infection nearby
        List<class_1657> players = serverLevel.method_18467(class_1657.class, area);
        for (class_1657 player : players) {
            EntityInfectionData data = player.getAttachedOrCreate(ModAttachments.ENTITY_INFECTION);
            if (data.isInfected()) {
                // Each pulse takes 10 off an infected player's level, so a player staying in range
                // loses 10 every 40 ticks; uninfected players are not written back.
                data.reduceInfection(10);
                player.setAttached(ModAttachments.ENTITY_INFECTION, data);
            }
        }
    }
}
