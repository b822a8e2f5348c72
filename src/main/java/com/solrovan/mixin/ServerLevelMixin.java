package com.solrovan.mixin;

import com.solrovan.corruption.ChunkCorruptionData;
import com.solrovan.infection.EntityInfectionData;
import com.solrovan.item.HazmatArmorItem;
import com.solrovan.registry.ModAttachments;

import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_2818;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Passive corruption infection system.
 * Any entity in a corrupted chunk (corruption >= 50) slowly becomes infected.
 */
@Mixin(class_3218.class)
public abstract class ServerLevelMixin {

    @Inject(method = "method_18765", at = @At("TAIL"))
    private void solrovan_passiveCorruptionInfection(BooleanSupplier hasTimeLeft, CallbackInfo ci) {
        class_3218 self = (class_3218) (Object) this;

        // Check every 60 ticks (3 seconds) for entities in corrupted chunks
        if (self.method_8503().method_3780() % 60 != 0) return;

        // Get all players in the dimension; a chunk shared by several players is handled once
        Set<class_2818> handled = new HashSet<>();
        // Only chunks that hold a player are checked. Entities in corrupted chunks with no player
        // present gain nothing.
        for (class_3222 player : self.method_18456()) {
            // Get the chunk the player is in
            class_2818 chunk = self.method_8500(player.method_24515());
            // The set lives for this one call, so each chunk is processed at most once per check.
            if (!handled.add(chunk)) continue;
            ChunkCorruptionData corruption = chunk.getAttachedOrElse(ModAttachments.CHUNK_CORRUPTION, null);

            if (corruption == null || !corruption.isCorrupted()) continue;

            int avgCorruption = corruption.getAverageCorruption();

            // If corruption is 50 or above, start applying passive infection
            if (avgCorruption >= 50) {
                // Get all living entities in this chunk (full height of the world)
                class_238 chunkArea = new class_238(
                    chunk.method_12004().method_8326(), self.method_31607(), chunk.method_12004().method_8328(),
                    chunk.method_12004().method_8327() + 1, self.method_31600(), chunk.method_12004().method_8329() + 1);
                
                for (class_1309 entity : self.method_18467(
                        class_1309.class, chunkArea)) {
                    // Calculate infection buildup based on corruption level
                    // At corruption 50: +1 infection per 3 seconds
                    // At corruption 255: +10 infection per 3 seconds
                    // If a player wears full hazmat, divide by 5
                    int infectionAmount = 1 + (int)(((avgCorruption - 50) / 205.0) * 9.0);

                    if (entity instanceof class_1657 p && HazmatArmorItem.isWearingFullSet(p)) {
                        // Truncation turns amounts 1–4 into 0, so full hazmat blocks all buildup
                        // below an average of 142. An amount of 10 becomes 2.
                        infectionAmount = (int)(infectionAmount * 0.2f);
                    }

                    // Apply infection buildup
                    EntityInfectionData infectionData = entity.getAttachedOrCreate(ModAttachments.ENTITY_INFECTION);
                    // Every living entity in the box gets an attachment here, even when the amount
                    // is 0.
                    infectionData.addInfection(infectionAmount);
                    entity.setAttached(ModAttachments.ENTITY_INFECTION, infectionData);
                }
            }
        }
    }
}
