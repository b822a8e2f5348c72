/*
 * Draws the client's infection level each frame as a vertical bar near the top-right edge, read
 * from ClientDataCache. The bar fills upward in a color blended from green to red, the stage name
 * sits to its left in the same color, and above 0.7 a translucent red box pulses around the filled
 * part. Nothing is drawn without a player, while the options flag it checks is set, or when the
 * cache reports no infection.
 */
package com.solrovan.hud;

import com.solrovan.network.ClientDataCache;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;
import net.minecraft.class_9779;

/**
 * HUD overlay that shows the player's infection level as a vertical bar.
 * Pulses red when near full infection.
 */
@Environment(EnvType.CLIENT)
public class InfectionOverlay implements HudRenderCallback {

    private static final int BAR_WIDTH = 5;
    private static final int BAR_HEIGHT = 60;
    private static final int MARGIN_RIGHT = 10;
    private static final int MARGIN_TOP = 20;

    @Override
    public void onHudRender(class_332 graphics, class_9779 deltaTracker) {
        class_310 mc = class_310.method_1551();
        class_746 player = mc.field_1724;
        if (player == null || mc.field_1690.field_1842) return;

        if (!ClientDataCache.isInfected()) return;

        float percent = ClientDataCache.getInfectionPercent();
        int screenWidth = mc.method_22683().method_4486();

        int barX = screenWidth - MARGIN_RIGHT - BAR_WIDTH;
        int barY = MARGIN_TOP;

        // Background
        graphics.method_25294(barX - 1, barY - 1, barX + BAR_WIDTH + 1, barY + BAR_HEIGHT + 1, 0x80000000);

        // Fill from bottom to top
        int fillHeight = (int)(BAR_HEIGHT * percent);
        int fillY = barY + BAR_HEIGHT - fillHeight;

        int color = getInfectionColor(percent);
        graphics.method_25294(barX, fillY, barX + BAR_WIDTH, barY + BAR_HEIGHT, color);

        // Stage text label
        String stageText = getStageText(ClientDataCache.getInfectionStage());
        int textWidth = mc.field_1772.method_1727(stageText);
        // The label sits 4 pixels left of the bar, aligned with its top, so long stage names grow
        // leftward and never overlap the bar.
        graphics.method_51433(mc.field_1772, stageText, barX - textWidth - 4, barY, color, true);

        // Pulsing red when near full
        if (percent > 0.7f) {
            float pulse = (float)(0.5 + 0.5 * Math.sin(System.currentTimeMillis() / 200.0));
            int pulseAlpha = (int)(pulse * 80);
            int pulseColor = (pulseAlpha << 24) | 0xFF0000;
            int pulseInset = 4;
            // The pulse box starts 4 pixels above the fill top rather than the bar top, so it
            // grows with the fill; its alpha swings between 0 and 80 over about 1.3 seconds.
            graphics.method_25294(
                    barX - pulseInset, fillY - pulseInset,
                    barX + BAR_WIDTH + pulseInset, barY + BAR_HEIGHT + pulseInset,
                    pulseColor
            );
        }
    }

    private int getInfectionColor(float percent) {
        int r, g, b;
        // Two linear blends meet at yellow: 0.25 gives red 127 with full green, and 0.75 gives
        // full red with green 127.
        if (percent < 0.5f) {
            float t = percent / 0.5f;
            r = (int)(255 * t);
            g = 255;
            b = 0;
        } else {
            float t = (percent - 0.5f) / 0.5f;
            r = 255;
            g = (int)(255 * (1 - t));
            b = 0;
        }
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    private String getStageText(int stageOrdinal) {
        return switch (stageOrdinal) {
            case 1 -> "Exposed";
            case 2 -> "Infected";
            case 3 -> "Mutating";
            case 4 -> "Mutated";
            // Ordinal 0 or any unlisted value yields an empty label, so only the bar shows.
            default -> "";
        };
    }
}
