package com.solrovan.block.entity;

import com.solrovan.corruption.ChunkCorruptionData;
import com.solrovan.registry.ModAttachments;
import com.solrovan.registry.ModBlockEntities;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Block entity for the Warding Torch.
 *
 * While the torch's chunk is corrupted at phase 1 or higher, the torch
 * takes damage equal to the phase every tick (checked once per second).
 * Once the accumulated damage reaches MAX_HEALTH, the torch burns out.
 *
 * Damage is tracked by block position in a static map with dimension and position keys.
 */
public class WardingTorchBlockEntity extends class_2586 {

    // Global map: dimension and BlockPos long -> accumulated damage
    private static final Map<String, DamageEntry> POSITION_DAMAGE = new HashMap<>();

    /**
     * At 20 damage per check, phase 1 burns out after 180 checks (3 minutes), phase 2 after 90
     * seconds and phase 3 after 60 seconds.
     */
    private static final int MAX_HEALTH = 3600;

    private static int damagePerTick(int phase) {
        return phase; // 1 damage per tick at phase 1, 2 at phase 2, 3 at phase 3
    }

    private int tickCounter = 0;

    public WardingTorchBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.WARDING_TORCH, pos, state);
    }

    public static void tick(class_1937 level, class_2338 pos, class_2680 state, WardingTorchBlockEntity blockEntity) {
        if (level.field_9236) return;

        blockEntity.tickCounter++;
        // Check once per second
        if (blockEntity.tickCounter % 20 != 0) return;

        class_2818 chunk = level.method_8500(pos);
        // Reads without creating, so torches never add a corruption attachment to a chunk that has
        // none.
        ChunkCorruptionData data = chunk.getAttachedOrElse(ModAttachments.CHUNK_CORRUPTION, null);

        // A corrupted chunk still at phase 0 does no damage.
        if (data == null || !data.isCorrupted() || data.getPhase() < 1) {
            // Not corrupted: act as normal torch
            markActive(level, pos);
            return;
        }

        int phase = data.getPhase();
        // Putting the dimension in the key keeps the same coordinates in different dimensions from
        // sharing damage.
        String posKey = key(level, pos);

        // Damage lives in this static in-memory map, not on the block entity. It is shared by
        // every level in the process and outlives the block entity until it is removed.
        DamageEntry entry = POSITION_DAMAGE.computeIfAbsent(posKey, k -> new DamageEntry(0));
        // Refreshed only on damaging checks, so once a torch stops taking damage its entry can be
        // cleaned up 12000 ticks later.
        entry.lastActiveTime = level.method_8510();

        int damage = damagePerTick(phase) * 20; // accumulated over the 20-tick interval
        entry.damage += damage;

        if (entry.damage >= MAX_HEALTH) {
            // Torch burns out; a torch placed here later starts undamaged
            POSITION_DAMAGE.remove(posKey);
            class_3218 serverLevel = (class_3218) level;
            level.method_8652(pos, class_2246.field_10124.method_9564(), 3);
            // Spawn flame particles and sound
            serverLevel.method_14199(class_2398.field_11251,
                pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                8, 0.2, 0.3, 0.2, 0.02);
            level.method_8396(null, pos, class_3417.field_15102,
                class_3419.field_15245, 0.8f, 1.2f);
        }
    }

    private static void markActive(class_1937 level, class_2338 pos) {
        // Entries are kept until cleanupOldEntries removes them
        DamageEntry entry = POSITION_DAMAGE.get(key(level, pos));
    }

    private static String key(class_1937 level, class_2338 pos) {
        return level.method_27983().method_29177() + "@" + pos.method_10063();
    }

    /** Clean up old position entries periodically. */
    public static void cleanupOldEntries(long currentTime) {
        // Removing through the iterator avoids ConcurrentModificationException. currentTime must
        // come from the same clock as the times stored in tick().
        Iterator<Map.Entry<String, DamageEntry>> it = POSITION_DAMAGE.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, DamageEntry> entry = it.next();
            // Remove if torch hasn't been active for 10 minutes
            if (currentTime - entry.getValue().lastActiveTime > 12000) {
                it.remove();
            }
        }
    }

    private static class DamageEntry {
        int damage;
        long lastActiveTime;

        DamageEntry(int damage) {
            this.damage = damage;
        }
    }
}
