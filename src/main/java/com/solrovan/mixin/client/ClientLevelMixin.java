/*
 * Recolors the class_243 returned by an injected class_638 method when ClientDataCache reports
 * corruption at phase 2 or above, blending each of its three components toward a fixed target;
 * otherwise the result is left as is.
 */
package com.solrovan.mixin.client;

import com.solrovan.network.ClientDataCache;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_638.class)
public abstract class ClientLevelMixin {

    @Inject(method = "method_23777", at = @At("RETURN"), cancellable = true)
    private void solrovan_tintCorruptedSky(class_243 pos, float partialTick,
                                         CallbackInfoReturnable<class_243> cir) {
        if (!ClientDataCache.isCorrupted()) return;
        int phase = ClientDataCache.getCorruptionPhase();
        if (phase < 2) return;

        class_243 original = cir.getReturnValue();
        // Blend toward a dark sickly purple
        double intensity = Math.min(1.0, (phase - 1) / 4.0);
        double r = original.field_1352 * (1.0 - intensity) + 0.15 * intensity;
        double g = original.field_1351 * (1.0 - intensity) + 0.05 * intensity;
        double b = original.field_1350 * (1.0 - intensity) + 0.20 * intensity;
        cir.setReturnValue(new class_243(r, g, b));
    }
}
