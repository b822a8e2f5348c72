/*
 * Draws screen overlays and perturbs the view based on infection and meteor values from
 * ClientDataCache, using wall-clock time for all animation. The overlay handler builds colored
 * quads under its own orthographic projection: a red wash with a pulse, brief blackouts and fading
 * edge strips. Two handlers on the same target add rotations to the passed class_4587, and these
 * compose when both are active.
 */
package com.solrovan.mixin.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.solrovan.network.ClientDataCache;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_757;
import net.minecraft.class_7833;
import net.minecraft.class_8251;
import net.minecraft.class_9779;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public abstract class GameRendererMixin {

    // --- Infection Overlay: red screen tint, with dark tendrils at the edges at high infection ---
    @Inject(method = "method_3192", at = @At("TAIL"))
    private void solrovan_infectionOverlay(class_9779 deltaTracker, boolean renderLevel, CallbackInfo ci) {
        float infectionPercent = ClientDataCache.getInfectionPercent();
        // At or below 20% nothing is drawn and no render state changes.
        if (infectionPercent <= 0.20f) return;

        class_310 mc = class_310.method_1551();
        int width = mc.method_22683().method_4486();
        int height = mc.method_22683().method_4502();

        // Alpha ramps from 0 at 20% infection: 60% gives 0.25, and 100% reaches the 0.5 cap.
        float alpha = (infectionPercent - 0.20f) * 0.625f;
        alpha = Math.min(alpha, 0.5f);
        float red = 0.6f;
        float green = 0.05f;
        float blue = 0.05f;

        if (infectionPercent > 0.5f) {
            // The sine has a period of about 1.9 s (2π × 300 ms) and is mapped to 0..1, adding up
            // to 0.1 alpha.
            float pulse = (float)(Math.sin(System.currentTimeMillis() / 300.0) * 0.5 + 0.5);
            alpha += pulse * 0.1f;
            alpha = Math.min(alpha, 0.6f);
        }

        if (infectionPercent > 0.8f) {
            long time = System.currentTimeMillis();
            // Time is cut into 50 ms slots, and any slot whose index is a multiple of 37 or 53
            // goes near-black, giving flashes roughly every 1.85 s and 2.65 s.
            if ((time / 50) % 37 == 0 || (time / 50) % 53 == 0) {
                red = 0.0f;
                green = 0.0f;
                blue = 0.0f;
                alpha = 0.70f;
            }
        }

        // Packs the channels as alpha, red, green and blue bytes, from high to low; an alpha of
        // 0.5 becomes 127.
        int color = ((int)(alpha * 255) << 24) |
                    ((int)(red * 255) << 16) |
                    ((int)(green * 255) << 8) |
                    (int)(blue * 255);

        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(class_757::method_34540);
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);

        // Our own screen projection in place of the GUI's; the vertices stay in screen coordinates
        RenderSystem.setProjectionMatrix(new Matrix4f().setOrtho(0.0f, width, height, 0.0f, -1000.0f, 1000.0f), class_8251.field_43361);
        // The identity matrix passes vertices straight to the projection, where y = 0 is the top
        // edge.
        Matrix4f matrix = new Matrix4f();

        class_287 builder = class_289.method_1348().method_60827(class_293.class_5596.field_27382, class_290.field_1576);

        builder.method_22918(matrix, 0.0f, height, 0.0f).method_39415(color);
        builder.method_22918(matrix, width, height, 0.0f).method_39415(color);
        builder.method_22918(matrix, width, 0.0f, 0.0f).method_39415(color);
        builder.method_22918(matrix, 0.0f, 0.0f, 0.0f).method_39415(color);

        class_286.method_43433(builder.method_60800());

        if (infectionPercent > 0.8f) {
            // The value runs from 0 at 80% infection to 0.5 at 100%, where a 1920-wide window gets
            // 144-pixel strips.
            float tendrilAlpha = (infectionPercent - 0.8f) * 2.5f;
            int tendrilColor = ((int)(tendrilAlpha * 255) << 24) | 0x200010;

            int tendrilWidth = (int)(width * 0.15f * tendrilAlpha);

            builder = class_289.method_1348().method_60827(class_293.class_5596.field_27382, class_290.field_1576);
            // Outer vertices carry the strip color and inner vertices carry 0, which is fully
            // transparent, so each strip fades toward the center; the right strip mirrors this
            // one.
            builder.method_22918(matrix, 0.0f, 0.0f, 0.0f).method_39415(tendrilColor);
            builder.method_22918(matrix, tendrilWidth, 0.0f, 0.0f).method_39415(0);
            builder.method_22918(matrix, tendrilWidth, height, 0.0f).method_39415(0);
            builder.method_22918(matrix, 0.0f, height, 0.0f).method_39415(tendrilColor);
            class_286.method_43433(builder.method_60800());

            builder = class_289.method_1348().method_60827(class_293.class_5596.field_27382, class_290.field_1576);
            builder.method_22918(matrix, width - tendrilWidth, 0.0f, 0.0f).method_39415(0);
            builder.method_22918(matrix, width, 0.0f, 0.0f).method_39415(tendrilColor);
            builder.method_22918(matrix, width, height, 0.0f).method_39415(tendrilColor);
            builder.method_22918(matrix, width - tendrilWidth, height, 0.0f).method_39415(0);
            class_286.method_43433(builder.method_60800());
        }

        // Sets fixed depth and blend states after the last quad, so later rendering does not
        // inherit the overlay's settings.
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();
    }

    // --- Meteor Screen Shake ---
    @Inject(method = "method_3198", at = @At("TAIL"))
    private void solrovan_meteorShake(class_4587 poseStack, float partialTick, CallbackInfo ci) {
        if (!ClientDataCache.isMeteorApproaching()) return;
        int phase = ClientDataCache.getMeteorPhase();
        if (phase < 3) return; // Only shake at phase 3+

        long time = System.currentTimeMillis();
        // The periods are about 209 ms and 134 ms, so the two rotations drift in and out of step.
        float shakeX = (float)Math.sin(time * 0.03) * 1.5f;
        float shakeZ = (float)Math.cos(time * 0.047) * 0.8f;

        // The rotations are appended to the passed stack, on top of whatever the target has
        // already applied.
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(shakeX));
        poseStack.method_22907(class_7833.field_40718.rotationDegrees(shakeZ));
    }

    // --- Corruption Camera Wobble ---
    @Inject(method = "method_3198", at = @At("TAIL"))
    private void solrovan_infectionWobble(class_4587 poseStack, float partialTick, CallbackInfo ci) {
        float infectionPercent = ClientDataCache.getInfectionPercent();
        if (infectionPercent < 0.5f) return;

        long time = System.currentTimeMillis();
        // Maps 50% to 100% infection onto 0 to 1; for example, 75% halves both amplitudes.
        float intensity = (infectionPercent - 0.5f) * 2.0f;

        float wobbleX = (float)Math.sin(time * 0.004) * 0.6f * intensity;
        float wobbleZ = (float)Math.cos(time * 0.006) * 0.3f * intensity;

        poseStack.method_22907(class_7833.field_40714.rotationDegrees(wobbleX));
        poseStack.method_22907(class_7833.field_40718.rotationDegrees(wobbleZ));

        // Occasional big jerk at high corruption
        if (infectionPercent > 0.8f && (time / 80) % 29 == 0) {
            // One 80 ms slot in every 29 (about 2.3 s) fires, and with a period near 63 ms the
            // angle of up to 3 degrees shifts during that slot.
            float jerkX = (float)Math.sin(time * 0.1) * 3.0f;
            poseStack.method_22907(class_7833.field_40714.rotationDegrees(jerkX));
        }
    }
}
