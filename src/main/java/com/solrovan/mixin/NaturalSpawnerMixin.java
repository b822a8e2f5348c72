/*
 * Stops method_27821 of class_1948 from running for any chunk whose corruption attachment exists
 * and reports isCorrupted.
 */
package com.solrovan.mixin;

import com.solrovan.corruption.ChunkCorruptionData;
import com.solrovan.registry.ModAttachments;

import net.minecraft.class_1948;
import net.minecraft.class_2818;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1948.class)
public abstract class NaturalSpawnerMixin {

    @Inject(method = "method_27821", at = @At("HEAD"), cancellable = true)
    private static void solrovan_blockSpawnInCorruptedChunks(class_3218 level, class_2818 chunk, class_1948.class_5262 spawnState, boolean spawnFriendlies, boolean spawnEnemies, boolean canSpawnAnimals, CallbackInfo ci) {
        // getAttachedOrElse creates nothing, so chunks without data pass straight through.
        ChunkCorruptionData corruption = chunk.getAttachedOrElse(ModAttachments.CHUNK_CORRUPTION, null);
        if (corruption != null && corruption.isCorrupted()) {
            // Cancelling at HEAD skips the whole method for this chunk on this call, whatever the
            // three boolean flags hold.
            ci.cancel();
        }
    }
}
