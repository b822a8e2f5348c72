package com.solrovan.mixin.client;

import com.solrovan.network.ClientDataCache;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1011;
import net.minecraft.class_765;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_765.class)
public abstract class LightTextureMixin {

    @Shadow @Final private class_1011 field_4133;

    // Only when the lightmap is rebuilt: just before the game uploads the new pixels
    @Inject(method = "method_3313", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1043;method_4524()V"))
    private void solrovan_darkenCorruptedLight(float partialTick, CallbackInfo ci) {
        if (!ClientDataCache.isCorrupted()) return;

        int phase = ClientDataCache.getCorruptionPhase();
        if (phase < 1) return;

        // Darkening grows by 15% per phase, capped at 60% from phase 4 on.
        float darkenFactor = Math.max(0.4f, 1.0f - phase * 0.15f);

        // Visits every cell of the 16 by 16 image, one cell per block light and sky light pair.
        for (int blockLight = 0; blockLight < 16; ++blockLight) {
            for (int skyLight = 0; skyLight < 16; ++skyLight) {
                int pixel = this.field_4133.method_4315(blockLight, skyLight);

                // NativeImage packs as ABGR (little-endian): alpha=bits 24-31, blue=16-23, green=8-15, red=0-7
                int a = (pixel >> 24) & 0xFF;
                int b = (pixel >> 16) & 0xFF;
                int g = (pixel >> 8) & 0xFF;
                int r = pixel & 0xFF;

                // Channels only shrink here and the cast truncates, so no upper clamp is needed
                // before the green push.
                r = (int) (r * darkenFactor);
                g = (int) (g * darkenFactor);
                b = (int) (b * darkenFactor);

                // Very subtle green push -- barely perceptible, just enough to add "wrongness"
                g = Math.min(255, g + (3 * phase));

                // Repacked in the same order the channels were read, so the image keeps its byte
                // layout.
                int darkened = (a << 24) | (b << 16) | (g << 8) | r;
                this.field_4133.method_4305(blockLight, skyLight, darkened);
            }
        }
        // The game uploads the image right after this
    }
}
