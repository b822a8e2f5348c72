/*
 * Changes shader fog after the target methods have set it, reading flags and phases from
 * ClientDataCache on every call and keeping no state of its own. Two handlers blend the current
 * fog color toward fixed targets, one for corruption and one for a meteor, and a third scales the
 * fog start and end distances by corruption phase. Running at the tail lets each act on whatever
 * values RenderSystem holds at that point.
 */
package com.solrovan.mixin.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.solrovan.network.ClientDataCache;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4184;
import net.minecraft.class_638;
import net.minecraft.class_758;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_758.class)
public abstract class FogRendererMixin {

    @Inject(method = "method_3210", at = @At("TAIL"))
    private static void solrovan_corruptionFogColor(class_4184 camera, float partialTick, class_638 level, int renderDistanceChunks, float darkenWorldAmount, CallbackInfo ci) {
        if (!ClientDataCache.isCorrupted()) return;
        int phase = ClientDataCache.getCorruptionPhase();
        if (phase < 1) return;

        // Phase 1 gives 0.2, phase 3 gives 0.6, and phase 5 or higher reaches 1.0, so the fog
        // becomes exactly the target color.
        float intensity = Math.min(1.0F, phase / 5.0F);

        float currentR = RenderSystem.getShaderFogColor()[0];
        float currentG = RenderSystem.getShaderFogColor()[1];
        float currentB = RenderSystem.getShaderFogColor()[2];

        // Sky/fog turns sickly as it gets more corrupted
        float r = currentR * (1 - intensity) + 0.20f * intensity;
        float g = currentG * (1 - intensity) + 0.35f * intensity;
        float b = currentB * (1 - intensity) + 0.10f * intensity;

        RenderSystem.setShaderFogColor(r, g, b);
    }

    @Inject(method = "method_3211", at = @At("TAIL"))
    private static void solrovan_corruptionFogDistance(class_4184 camera, class_758.class_4596 fogMode, float viewDistance, boolean thickFog, float partialTick, CallbackInfo ci) {
        if (!ClientDataCache.isCorrupted()) return;
        int phase = ClientDataCache.getCorruptionPhase();
        if (phase < 1) return;

        // Fog closes in by 20% per phase, down to 15% of the normal distance.
        float factor = Math.max(0.15f, 1.0F - phase * 0.2f);

        // Phase 2 turns a fog end of 200 into 120; from phase 5 on the floor holds it at 30.
        float currentStart = RenderSystem.getShaderFogStart();
        float currentEnd = RenderSystem.getShaderFogEnd();

        // Start and end are scaled by the same factor, so their ratio stays the same as both move
        // closer.
        RenderSystem.setShaderFogStart(currentStart * factor);
        RenderSystem.setShaderFogEnd(currentEnd * factor);
    }

    // Meteor approaching: sky tint orange-red
    @Inject(method = "method_3210", at = @At("TAIL"))
    private static void solrovan_meteorSkyColor(class_4184 camera, float partialTick, class_638 level, int renderDistanceChunks, float darkenWorldAmount, CallbackInfo ci) {
        // This handler and the corruption color handler share a hook and each reads the color
        // currently set, so when both apply, one blend lands on the other's result.
        if (!ClientDataCache.isMeteorApproaching()) return;
        int phase = ClientDataCache.getMeteorPhase();
        if (phase < 2) return;

        // Phase 2 blends 30% toward the target, and every phase from 3 up blends 60%.
        float intensity = phase == 2 ? 0.3f : 0.6f;

        float currentR = RenderSystem.getShaderFogColor()[0];
        float currentG = RenderSystem.getShaderFogColor()[1];
        float currentB = RenderSystem.getShaderFogColor()[2];

        float r = currentR * (1 - intensity) + 0.40f * intensity;
        float g = currentG * (1 - intensity) + 0.15f * intensity;
        float b = currentB * (1 - intensity) + 0.05f * intensity;

        RenderSystem.setShaderFogColor(r, g, b);
    }
}
