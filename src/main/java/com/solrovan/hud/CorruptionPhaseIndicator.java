/*
 * Draws the client's corruption status on the HUD each frame from values cached in
 * ClientDataCache. When the player exists, the options flag it checks is unset and the cache
 * reports corruption, it draws a tinted box with an icon in the top-right corner and a "P<phase>"
 * label under it. A pulsing "BLOOD MOON" line is centered at the top while the cached blood moon
 * flag is set, and a purple frame pulses around the icon once average corruption passes 128.
 */
package com.solrovan.hud;

import com.solrovan.SolroVan;
import com.solrovan.network.ClientDataCache;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;
import net.minecraft.class_9779;

/**
 * HUD overlay that shows the player's current corruption phase
 * and blood moon status.
 */
@Environment(EnvType.CLIENT)
public class CorruptionPhaseIndicator implements HudRenderCallback {

    /**
     * A 16x16 texture, drawn at full size from its own 16x16 bounds, so the UV region covers the
     * whole image.
     */
    private static final class_2960 CORRUPTION_ICON =
            class_2960.method_60655(
                    SolroVan.MOD_ID, "textures/gui/corruption_icon.png"
            );

    private static final int ICON_SIZE = 16;
    private static final int MARGIN = 4;

    @Override
    public void onHudRender(class_332 graphics, class_9779 deltaTracker) {
        class_310 mc = class_310.method_1551();
        class_746 player = mc.field_1724;
        if (player == null || mc.field_1690.field_1842) return;
        if (!ClientDataCache.isCorrupted()) return;

        int phase = ClientDataCache.getCorruptionPhase();
        int avgCorruption = ClientDataCache.getCorruptionAverage();
        int screenWidth = mc.method_22683().method_4486();

        // Position at top-right
        int iconX = screenWidth - MARGIN - ICON_SIZE;
        // Screen coordinates grow downward, so MARGIN from the top with the right edge at
        // screenWidth - MARGIN places the icon in the top-right corner.
        int iconY = MARGIN;

        // Background
        int bgColor = getPhaseColor(phase, avgCorruption);
        // The box reaches one pixel past the icon on every side, framing it in the phase color.
        graphics.method_25294(
                iconX - 1, iconY - 1,
                iconX + ICON_SIZE + 1, iconY + ICON_SIZE + 1,
                bgColor
        );

        // Icon
        graphics.method_25290(CORRUPTION_ICON,
                iconX, iconY,
                0.0f, 0.0f,
                ICON_SIZE, ICON_SIZE,
                ICON_SIZE, ICON_SIZE);

        // Phase number text
        String phaseText = "P" + phase;
        int textWidth = mc.field_1772.method_1727(phaseText);
        // Centers the label under the icon; a label wider than 16 pixels gets a negative offset
        // and shifts left of the icon.
        int textX = iconX + (ICON_SIZE - textWidth) / 2;
        int textY = iconY + ICON_SIZE + 2;

        graphics.method_51433(mc.field_1772, phaseText, textX, textY, getPhaseTextColor(phase), true);

        // Blood Moon indicator
        if (ClientDataCache.isBloodMoonActive()) {
            String moonText = "BLOOD MOON";
            int moonTextWidth = mc.field_1772.method_1727(moonText);
            int moonX = screenWidth / 2 - moonTextWidth / 2;
            // Pulse runs from 0.4 to 1.0, giving alpha 102 to 255, with a period of 2π * 400 ms,
            // about 2.5 seconds.
            float pulse = (float)(0.7 + 0.3 * Math.sin(System.currentTimeMillis() / 400.0));
            int alpha = (int)(pulse * 255);
            // For alpha of 128 or more the shift sets the sign bit and yields a negative int,
            // which still carries the intended ARGB bits.
            int moonColor = (alpha << 24) | 0xFF0000;
            graphics.method_51433(mc.field_1772, moonText, moonX, MARGIN, moonColor, true);
        }

        // Pulsing effect for high corruption
        if (avgCorruption > 128) {
            // Alpha swings from 0 to 160 over about 1.9 seconds (2π * 300 ms).
            float pulse = (float)(0.5 + 0.5 * Math.sin(System.currentTimeMillis() / 300.0));
            int pulseAlpha = (int)(pulse * 160);
            int pulseColor = (pulseAlpha << 24) | 0x8B00FF; // purple pulse ring

            int expand = 2;
            // Four 1-pixel bars drawn 2 pixels outside the icon form the frame; it sits right
            // against the background box, which reaches only 1 pixel out.
            graphics.method_25294(iconX - expand, iconY - expand, iconX + ICON_SIZE + expand, iconY - expand + 1, pulseColor);
            graphics.method_25294(iconX - expand, iconY + ICON_SIZE + expand - 1, iconX + ICON_SIZE + expand, iconY + ICON_SIZE + expand, pulseColor);
            graphics.method_25294(iconX - expand, iconY - expand, iconX - expand + 1, iconY + ICON_SIZE + expand, pulseColor);
            graphics.method_25294(iconX + ICON_SIZE + expand - 1, iconY - expand, iconX + ICON_SIZE + expand, iconY + ICON_SIZE + expand, pulseColor);
        }
    }

    private int getPhaseColor(int phase, int avgCorruption) {
        return switch (phase) {
            case 1 -> 0x80402080;      // dim purple
            case 2 -> 0xA0603090;      // purple
            case 3 -> 0xC08040A0;      // bright purple
            // For other phases the alpha follows corruption: an average of 100 gives alpha 50, and
            // anything from 256 up is capped at 128.
            default -> {
                // Fade in with corruption level
                int alpha = Math.min(128, avgCorruption / 2);
                yield (alpha << 24) | 0x301030;
            }
        };
    }

    private int getPhaseTextColor(int phase) {
        return switch (phase) {
            case 1 -> 0xFFAA88FF;      // light purple
            case 2 -> 0xFFDD66FF;      // pink-purple
            case 3 -> 0xFFFF44FF;      // magenta
            default -> 0xFF8866AA;     // muted purple
        };
    }
}
