// Stand-in for Minecraft 1.21.1 BackgroundRenderer (class_758): fog colour and distance.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

public class class_758 {
    /** render: clear air's light blue by daylight, mixed toward the sky colour by the view distance (as Minecraft). */
    public static void method_3210(class_4184 camera, float tickDelta, class_638 world, int viewDistance,
                                   float skyDarkness) {
        float light = world.daylight();
        class_243 sky = world.method_23777(camera.method_19326(), tickDelta);
        float v = 1.0f - (float) Math.pow(0.25f + 0.75f * viewDistance / 32.0f, 0.25);
        float r = 0.75f * light;
        float g = 0.85f * light;
        float b = light;
        RenderSystem.setShaderFogColor(r + ((float) sky.field_1352 - r) * v, g + ((float) sky.field_1351 - g) * v,
                b + ((float) sky.field_1350 - b) * v);
    }

    /** applyFog: sky fog from 0; terrain fog from 10 % (4 to 64 blocks) short of the view distance, to it. */
    public static void method_3211(class_4184 camera, class_4596 fogType, float viewDistance, boolean thickFog,
                                   float tickDelta) {
        RenderSystem.setShaderFogStart(fogType == class_4596.field_20945 ? 0.0f
                : viewDistance - Math.max(4.0f, Math.min(64.0f, viewDistance / 10.0f)));
        RenderSystem.setShaderFogEnd(viewDistance);
    }

    // Stand-in for Minecraft 1.21.1 BackgroundRenderer.FogType (class_758.class_4596).
    public enum class_4596 {
        field_20945,
        field_20946
    }
}
