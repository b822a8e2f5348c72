/*
 * A single-use item that purges the corruption of the chunk under the player and kills nearby
 * parasites, acting only when field_9236 is false. The use handler reads the chunk's
 * ChunkCorruptionData. A corrupted chunk is cleared, its parasites are hit, particles, a sound and
 * a message are sent, and one item is spent. A clean chunk only gets a message.
 */
package com.solrovan.item;

import com.solrovan.corruption.ChunkCorruptionData;
import com.solrovan.entity.base.AbstractParasite;
import com.solrovan.registry.ModAttachments;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2818;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Hive Destroyer - a one-time use item that purges all infection in the chunk.
 * Causes a massive explosion of light and sound, killing all parasites in range
 * and clearing the corruption data from the chunk.
 */
public class HiveDestroyerItem extends class_1792 {

    public HiveDestroyerItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        // Both conditions must hold, because the chunk lookup and the entity search use class_3218
        // methods. Otherwise nothing happens and the result at the end is returned.
        if (!level.field_9236 && level instanceof class_3218 serverLevel) {
            class_2338 pos = player.method_24515();
            // The chunk comes from the player's block position, so standing one block past a chunk
            // border targets the neighbouring chunk.
            class_2818 chunk = serverLevel.method_8500(pos);

            // Check if chunk is infected
            ChunkCorruptionData data = chunk.getAttachedOrCreate(ModAttachments.CHUNK_CORRUPTION);

            if (data.isCorrupted()) {
                // Clear all corruption
                data.clear();
                // The mutated object is written back with setAttached, the same write-back that
                // follows every attachment change in this code.
                chunk.setAttached(ModAttachments.CHUNK_CORRUPTION, data);

                // Kill all parasites within 16 blocks
                serverLevel.method_18467(
                        AbstractParasite.class,
                        new class_238(pos).method_1014(16.0)
                ).forEach(parasite -> {
                    // Float.MAX_VALUE is the largest amount a float holds, so the hit is not
                    // capped below any finite value. The search region is the box around pos
                    // widened by method_1014(16.0).
                    parasite.method_5643(serverLevel.method_48963().method_48831(), Float.MAX_VALUE);
                });

                // Effects (no explosion block damage)

                // 1. Massive explosion particles
                serverLevel.method_14199(
                        class_2398.field_11221,
                        pos.method_10263(), pos.method_10264(), pos.method_10260(),
                        3, 2.0, 1.0, 2.0, 0.0
                );

                // 2. Huge light burst
                serverLevel.method_14199(
                        class_2398.field_17909,
                        pos.method_10263(), pos.method_10264() + 1, pos.method_10260(),
                        1, 0.0, 0.0, 0.0, 0.0
                );

                // 3. Loud sound
                serverLevel.method_8396(null, pos, class_3417.field_15152.comp_349(),
                        class_3419.field_15245, 1.5F, 0.8F);

                player.method_43496(class_2561.method_43470("The corruption in this area has been purged!")
                        .method_27692(class_124.field_1060));

                // One item is taken only when method_31549().field_7477 is false.
                if (!player.method_31549().field_7477) {
                    stack.method_7934(1);
                }

                return class_1271.method_22427(stack);
            } else {
                player.method_43496(class_2561.method_43470("No corruption detected in this area.")
                        .method_27692(class_124.field_1080));
            }
        }

        // This is reached for a clean chunk and whenever the outer branch is skipped. It returns
        // method_22430 rather than the method_22427 given after a purge.
        return class_1271.method_22430(stack);
    }
}
