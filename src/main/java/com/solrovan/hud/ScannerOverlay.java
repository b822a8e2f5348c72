/*
 * Shows a compass-style pointer on the HUD toward the nearest parasite or infected creature while
 * the player holds an activated Parasite Scanner in either hand. Each frame it queries the client
 * world around the player's bounding box, picks the closest match by squared distance, and turns
 * the direction into an angle relative to where the player faces. That angle places an arrow on an
 * invisible circle centered 30 pixels above screen center, with the distance written above it and
 * a pulsing dotted ring around it; with no match in range, only a small green square appears below
 * center.
 */
package com.solrovan.hud;

import com.solrovan.entity.base.AbstractParasite;
import com.solrovan.item.ParasiteScannerItem;
import com.solrovan.registry.ModEntities;
import com.solrovan.registry.ModItems;

import java.util.List;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_746;
import net.minecraft.class_9779;

/**
 * HUD overlay that shows a directional indicator toward the nearest parasite
 * when the player is holding an activated Parasite Scanner.
 */
@Environment(EnvType.CLIENT)
public class ScannerOverlay implements HudRenderCallback {

    private static final int SCANNER_RADIUS = 64;
    private static final int ARROW_SIZE = 8;
    private static final int INDICATOR_RADIUS = 40;

    /** Infected entity types that are not AbstractParasite subclasses, for scanner detection. */
    private static final Set<class_1299<?>> INFECTED_TYPES = Set.of(
            ModEntities.INFECTED_ZOMBIE,
            ModEntities.INFECTED_SKELETON,
            ModEntities.INFECTED_CREEPER,
            ModEntities.INFECTED_SPIDER,
            ModEntities.INFECTED_CATTLE,
            ModEntities.PARASITIC_HOUND,
            ModEntities.HOLLOW_VILLAGER,
            ModEntities.CORRUPTED_GOLEM,
            ModEntities.VOID_PARASITE
    );

    /** Check if an entity is a parasite or infected creature. */
    private static boolean isParasiteOrInfected(class_1297 e) {
        // Parasite subclasses match by type; the other infected creatures match by their entity
        // type being in INFECTED_TYPES.
        if (e instanceof AbstractParasite) return true;
        return INFECTED_TYPES.contains(e.method_5864());
    }

    @Override
    public void onHudRender(class_332 graphics, class_9779 deltaTracker) {
        class_310 mc = class_310.method_1551();
        class_746 player = mc.field_1724;
        if (player == null || mc.field_1690.field_1842) return;

        class_1799 mainHand = player.method_6047();
        class_1799 offHand = player.method_6079();

        boolean scannerActive = false;
        // The main hand is checked first; an inactive scanner there still lets an active one in
        // the off hand turn the overlay on.
        if (mainHand.method_31574(ModItems.PARASITE_SCANNER)) {
            scannerActive = ParasiteScannerItem.isActive(mainHand);
        }
        if (!scannerActive && offHand.method_31574(ModItems.PARASITE_SCANNER)) {
            scannerActive = ParasiteScannerItem.isActive(offHand);
        }
        if (!scannerActive) return;

        int screenWidth = mc.method_22683().method_4486();
        int screenHeight = mc.method_22683().method_4502();
        int centerX = screenWidth / 2;
        int centerY = screenHeight / 2;

        // Find nearest parasite
        class_238 searchBox = player.method_5829().method_1014(SCANNER_RADIUS);
        // The box is grown by 64 blocks on every side, so the search area is a cube, not a sphere;
        // corner matches can be farther than 64 blocks. The player itself is passed as the entity
        // to leave out.
        List<class_1297> parasites = player.method_37908().method_8333(player, searchBox,
                e -> isParasiteOrInfected(e) && e.method_5805());

        if (parasites.isEmpty()) {
            // No parasites in range - show a small "no signal" indicator
            graphics.method_25294(centerX - 2, centerY + 20, centerX + 2, centerY + 24, 0x8000FF00);
            return;
        }

        // Find the nearest
        class_1297 nearest = null;
        double nearestDist = Double.MAX_VALUE;
        for (class_1297 parasite : parasites) {
            // Squared distances keep the comparison cheap; the square root is taken once, for the
            // winner only.
            double d = player.method_5858(parasite);
            if (d < nearestDist) {
                nearestDist = d;
                nearest = parasite;
            }
        }

        if (nearest == null) return;

        double dist = Math.sqrt(nearestDist);

        // Calculate direction from player to nearest parasite
        class_243 toParasite = nearest.method_19538().method_1020(player.method_19538()).method_1029();

        // Get player look direction
        float playerYaw = player.method_36454() * class_3532.field_29847;
        // Yaw 0 faces +Z, so forward is (0, 0, 1) then; at yaw 90 it is (-1, 0, 0).
        class_243 forward = new class_243(-class_3532.method_15374(playerYaw), 0, class_3532.method_15362(playerYaw));

        // Calculate angle between forward and direction to parasite
        double dot = toParasite.field_1352 * forward.field_1352 + toParasite.field_1350 * forward.field_1350;
        // Only x and z are used; the vertical part of the normalized vector scales dot and cross
        // equally, so atan2 still gives the horizontal bearing. Example at yaw 0: a target at +X
        // gives dot 0 and cross -1, so the angle is -π/2.
        double cross = -toParasite.field_1352 * forward.field_1350 + toParasite.field_1350 * forward.field_1352;
        float angle = (float) Math.atan2(cross, dot);

        // Arrow indicator pointing toward nearest parasite
        int arrowX = centerX + (int)(Math.sin(angle) * INDICATOR_RADIUS);
        // Angle 0 puts the arrow straight above the circle's center at centerY - 70; the -π/2 from
        // the +X example puts it 40 pixels left, where that direction lies for a player facing +Z.
        int arrowY = centerY - 30 - (int)(Math.cos(angle) * INDICATOR_RADIUS);

        // Distance-based color
        int color = getDistanceColor(dist);

        // Draw the arrow
        drawArrow(graphics, arrowX, arrowY, angle, ARROW_SIZE, color);

        // Distance text
        String distText = String.format("%.0fm", dist);
        int textWidth = mc.field_1772.method_1727(distText);
        // Placed 12 pixels above the circle's top point (centerY - 70), so the label clears the
        // arrow when it points straight ahead.
        graphics.method_51433(mc.field_1772, distText, centerX - textWidth / 2, centerY - 30 - INDICATOR_RADIUS - 12, color, true);

        // Pulsing glow ring
        float pulse = (float)(0.7 + 0.3 * Math.sin(System.currentTimeMillis() / 500.0));
        int ringAlpha = (int)(pulse * 100);
        int ringColor = (ringAlpha << 24) | 0x00FF00;
        // The ring shares the arrow circle's center and lies 5 pixels outside the arrow positions;
        // its alpha runs from 40 to 100 over about 3.1 seconds.
        drawRing(graphics, centerX, centerY - 30, INDICATOR_RADIUS + 5, ringColor);
    }

    private int getDistanceColor(double dist) {
        if (dist < 10) return 0xFFFF0000;      // red - very close
        if (dist < 30) {
            // Between 10 and 30 blocks the color blends from red to green; 20 blocks gives t =
            // 0.5, so red and green are both 127.
            float t = (float)((dist - 10) / 20);
            int r = (int)(255 * (1 - t));
            int g = (int)(255 * t);
            return 0xFF000000 | (r << 16) | (g << 8);
        }
        return 0xFF00FF00; // green - far away
    }

    private void drawArrow(class_332 graphics, int x, int y, float angle, int size, int color) {
        // Simple arrow shape using rectangle fills
        float sin = class_3532.method_15374(angle);
        float cos = class_3532.method_15362(angle);

        // Arrow tip
        int tipX = x + (int)(sin * size);
        // Y is subtracted because screen Y grows downward, matching how onHudRender places the
        // arrow base.
        int tipY = y - (int)(cos * size);

        // Draw arrow as small lines (simplified triangle approximation)
        graphics.method_25294(tipX - 2, tipY - 2, tipX + 2, tipY + 2, color);
        graphics.method_25294(x - 1, y - 1, x + 1, y + 1, color);

        // Simple line from center to tip
        for (int i = 0; i <= size; i++) {
            float t = (float)i / size;
            int lx = (int)(x + (tipX - x) * t);
            int ly = (int)(y + (tipY - y) * t);
            graphics.method_25294(lx, ly, lx + 1, ly + 1, color);
        }
    }

    private void drawRing(class_332 graphics, int cx, int cy, int radius, int color) {
        // Approximate ring with small filled segments
        int segments = 32;
        for (int i = 0; i < segments; i++) {
            // 32 single-pixel dots spaced 11.25 degrees apart; at radius 45 the neighbors are
            // about 9 pixels apart, so the ring shows as dots, not a line.
            float a = (float)(i * Math.PI * 2 / segments);
            int px = cx + (int)(Math.cos(a) * radius);
            int py = cy + (int)(Math.sin(a) * radius);
            graphics.method_25294(px, py, px + 1, py + 1, color);
        }
    }
}
