/*
 * Client-side modal that asks the player to pick one of two difficulty modes and sends the choice
 * to the server. method_25426 creates two buttons placed under where the panels will be drawn, and
 * each button calls selectDifficulty. The drawing method paints an opaque black background, then a
 * scaled title and a subtitle. It then draws two bordered panels that renderPanelContent fills
 * with a header, a wrapped tagline and a bullet list, and finally the two buttons. Both methods
 * compute the panel geometry from the same formula, so the two copies must change together.
 */
package com.solrovan.screen;

import com.solrovan.config.DifficultyMode;
import com.solrovan.network.DifficultyChoicePayload;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5481;

@Environment(EnvType.CLIENT)
public class DifficultySelectionScreen extends class_437 {

    /**
     * Horizontal space between the two panels; it is also subtracted, along with a 40 pixel
     * margin, before halving to get each panel's width.
     */
    private static final int PANEL_GAP = 12;
    /**
     * Inset used for the button edges, the tagline and feature text, and the small divider inside
     * each panel; each button is panelWidth minus twice this.
     */
    private static final int PANEL_PADDING = 8;
    private static final int BUTTON_HEIGHT = 20;

    // Colors
    private static final int COLOR_PANEL_BG = 0xFF0C0C0C;        // near-black
    private static final int COLOR_NORMAL_BORDER = 0xFF33BB33;   // sickly green
    private static final int COLOR_EXTREME_BORDER = 0xFFBB3333;  // blood red
    private static final int COLOR_DIVIDER = 0xFF444444;

    /**
     * Bullet lines for the left panel, drawn in order. Entries that would pass the panel's bottom
     * margin are dropped, not shrunk, and a single long entry is never wrapped.
     */
    private static final String[] NORMAL_FEATURES = {
            "Slower corruption spread (0.5x)",
            "Fewer parasites (max 20)",
            "No adaptive AI counters",
            "No block-breaking enemies",
            "No death-spawn swarms",
            "Iron Golems can't be infected",
            "Weaker enemies (70% HP)",
            "3x faster infection recovery",
            "Smaller outbreaks (3-5)",
            "Rarer meteors and bosses"
    };

    /**
     * Bullet lines for the right panel, under the same rules; its length need not match
     * NORMAL_FEATURES.
     */
    private static final String[] EXTREME_FEATURES = {
            "Full corruption spread speed",
            "Large swarms (max 30)",
            "Adaptive AI learns tactics",
            "Enemies smash through walls",
            "Deaths spawn more parasites",
            "Everything can be infected",
            "Full strength enemies (100%)",
            "Slow infection recovery",
            "Massive outbreaks (5-10)",
            "Frequent meteors and bosses"
    };

    /**
     * Kept so the drawing method can draw both buttons itself; both start null and are set in
     * method_25426, so that must run before any drawing.
     */
    private class_4185 normalButton;
    private class_4185 extremeButton;

    public DifficultySelectionScreen() {
        super(class_2561.method_43471("screen.solrovan.difficulty.title"));
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Each panel is at most 200 wide; otherwise it is half of what remains after the gap and a
        // 40 margin. E.g. field_22789 = 320 gives (320-12-40)/2 = 134, totalWidth 280, leftX 20,
        // rightX 166. At 480 the cap applies, giving 200, 412, 34 and 246.
        int panelWidth = Math.min(200, (this.field_22789 - PANEL_GAP - 40) / 2);
        int totalWidth = panelWidth * 2 + PANEL_GAP;
        int leftX = (this.field_22789 - totalWidth) / 2;
        int rightX = leftX + panelWidth + PANEL_GAP;

        // Offset from the vertical middle: panels drawn later start 80 above it and are 170 tall,
        // so a button row at +78 sits 158 below a panel's top, in its lower part.
        int buttonY = this.field_22790 / 2 + 78;

        // The button spans the panel minus PANEL_PADDING on each side, and its click handler only
        // forwards the chosen mode.
        normalButton = this.method_37063(class_4185.method_46430(
                        class_2561.method_43471("screen.solrovan.difficulty.normal.button"),
                        button -> selectDifficulty(DifficultyMode.NORMAL))
                .method_46434(leftX + PANEL_PADDING, buttonY, panelWidth - PANEL_PADDING * 2, BUTTON_HEIGHT)
                .method_46431());

        extremeButton = this.method_37063(class_4185.method_46430(
                        class_2561.method_43471("screen.solrovan.difficulty.extreme.button"),
                        button -> selectDifficulty(DifficultyMode.EXTREME))
                .method_46434(rightX + PANEL_PADDING, buttonY, panelWidth - PANEL_PADDING * 2, BUTTON_HEIGHT)
                .method_46431());
    }

    /**
     * The mode is sent as its enum ordinal, so reordering the DifficultyMode constants changes the
     * number each button sends. The send happens before method_25419 is called.
     */
    private void selectDifficulty(DifficultyMode mode) {
        ClientPlayNetworking.send(new DifficultyChoicePayload(mode.ordinal()));
        this.method_25419();
    }

    /**
     * Replaces the inherited background with a fully opaque black fill over the whole area, so
     * nothing behind the screen shows through.
     */
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        // Dark overlay
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xFF000000);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        // Draw background first, then render children manually to avoid double-draw
        method_25420(context, mouseX, mouseY, deltaTicks);

        // Same formula as in method_25426; the two must agree or the buttons will not line up
        // under the panels.
        int panelWidth = Math.min(200, (this.field_22789 - PANEL_GAP - 40) / 2);
        int totalWidth = panelWidth * 2 + PANEL_GAP;
        int leftX = (this.field_22789 - totalWidth) / 2;
        int rightX = leftX + panelWidth + PANEL_GAP;
        int centerX = this.field_22789 / 2;

        // Draw title (scaled up for visual prominence)
        int titleY = this.field_22790 / 2 - 114;
        float titleScale = 1.5f;
        context.method_51448().method_22903();
        context.method_51448().method_22905(titleScale, titleScale, 1.0f);
        String title = this.field_22785.getString();
        int tw = this.field_22793.method_1727(title);
        // Positions are divided by titleScale because the text is drawn in the scaled space, and
        // tw is measured in that same space, so half of it is subtracted afterwards. E.g. centerX
        // 240 becomes 160, so a 60-wide title starts at 130 scaled, which is 195 on screen, and
        // ends at 285, centered on 240.
        int sx = (int)(centerX / titleScale) - tw / 2;
        int sy = (int)(titleY / titleScale);
        context.method_51433(this.field_22793, title, sx, sy,
                0xFF55FF55, false);
        context.method_51448().method_22909();

        // Subtitle
        int subtitleY = titleY + 16;
        // Centered by subtracting half its measured width from centerX, with no scaling applied.
        String subtitle = class_2561.method_43471("screen.solrovan.difficulty.subtitle").getString();
        int sw = this.field_22793.method_1727(subtitle);
        context.method_51433(this.field_22793, subtitle, centerX - sw / 2, subtitleY,
                0xFFCCCCCC, false);

        // Horizontal divider under subtitle
        int dividerY = subtitleY + 12;
        // The divider spans exactly both panels plus the gap, totalWidth wide and centered on
        // centerX.
        context.method_25294(centerX - totalWidth / 2, dividerY, centerX + totalWidth / 2, dividerY + 1, COLOR_DIVIDER);

        // Draw Normal panel
        int panelTop = dividerY + 6;
        // Measured from the vertical middle, the stack is: title at -114, subtitle at -98, divider
        // at -86, and panels from -80 to +90.
        int panelHeight = 170;
        // The frame is drawn before its content so the text lands on top of the dark fill.
        drawPanel(context, leftX, panelTop, panelWidth, panelHeight, COLOR_NORMAL_BORDER);
        renderPanelContent(context, leftX, panelTop, panelWidth, panelHeight,
                class_2561.method_43471("screen.solrovan.difficulty.normal").getString(),
                class_2561.method_43471("screen.solrovan.difficulty.normal.tagline").getString(),
                NORMAL_FEATURES, 0xFF55FF55, 0xFFBBBBBB, 0xFFFFFFFF);

        // Draw Extreme panel
        drawPanel(context, rightX, panelTop, panelWidth, panelHeight, COLOR_EXTREME_BORDER);
        renderPanelContent(context, rightX, panelTop, panelWidth, panelHeight,
                class_2561.method_43471("screen.solrovan.difficulty.extreme").getString(),
                class_2561.method_43471("screen.solrovan.difficulty.extreme.tagline").getString(),
                EXTREME_FEATURES, 0xFFFF5555, 0xFFBBBBBB, 0xFFFFFFFF);

        // Now render buttons manually (super.render would double-draw the background)
        normalButton.method_25394(context, mouseX, mouseY, deltaTicks);
        extremeButton.method_25394(context, mouseX, mouseY, deltaTicks);
    }

    /**
     * Lays out one panel from the top down with a running y cursor, ty. It draws a 1.25x header at
     * panelY + 6, then the tagline wrapped to the padded width from panelY + 20, then a gap of 2,
     * a one-pixel divider and a gap of 4. Last comes one bullet per feature, each a line height
     * plus 1 apart. Nothing is drawn below panelY + panelH - 3.
     */
    private void renderPanelContent(class_332 context, int panelX, int panelY, int panelW, int panelH,
                                     String header, String tagline, String[] features,
                                     int headerColor, int taglineColor, int featureColor) {
        // Header (scaled up)
        float headerScale = 1.25f;
        context.method_51448().method_22903();
        context.method_51448().method_22905(headerScale, headerScale, 1.0f);
        int hw = this.field_22793.method_1727(header);
        // Same inverse-scaling step as the title: the panel center and top are divided by
        // headerScale so they land in place once the text is scaled.
        int hx = (int)((panelX + panelW / 2) / headerScale) - hw / 2;
        int hy = (int)((panelY + 6) / headerScale);
        context.method_51433(this.field_22793, header, hx, hy, headerColor, false);
        context.method_51448().method_22909();

        // Tagline (word-wrapped to panel width)
        int ty = panelY + 20;
        int maxTextW = panelW - PANEL_PADDING * 2;
        // Wrapping yields as many lines as the text needs. Each extra line pushes the divider and
        // every bullet down by one line height, leaving room for fewer features.
        List<class_5481> tagLines = this.field_22793.method_1728(class_2561.method_43470(tagline), maxTextW);
        for (class_5481 line : tagLines) {
            context.method_51430(this.field_22793, line, panelX + PANEL_PADDING, ty, taglineColor, false);
            ty += this.field_22793.field_2000;
        }
        ty += 2;

        // Small divider
        context.method_25294(panelX + PANEL_PADDING, ty, panelX + panelW - PANEL_PADDING, ty + 1, COLOR_DIVIDER);
        ty += 4;

        // With a line height of 9 and a one-line tagline, bullets start at panelY + 35 and step by
        // 10. The check lets a bullet through while ty is at most panelY + 158, so up to 13 fit
        // and all ten given are shown.
        for (String feature : features) {
            // Stop if we'd overflow the panel
            if (ty + this.field_22793.field_2000 > panelY + panelH - 3) break;
            String bullet = "- " + feature;
            context.method_51433(this.field_22793, bullet, panelX + PANEL_PADDING, ty, featureColor, false);
            ty += this.field_22793.field_2000 + 1;
        }
    }

    /**
     * Fills the w by h box with COLOR_PANEL_BG, then paints four 2-pixel strips inside its edges;
     * the fill must come first or it would cover the border. The border sits inside the box,
     * leaving a (w-4) by (h-4) dark interior, and the corners are painted twice.
     */
    private void drawPanel(class_332 context, int x, int y, int w, int h, int borderColor) {
        // Panel background
        context.method_25294(x, y, x + w, y + h, COLOR_PANEL_BG);
        // Top border
        context.method_25294(x, y, x + w, y + 2, borderColor);
        // Bottom border
        context.method_25294(x, y + h - 2, x + w, y + h, borderColor);
        // Left border
        context.method_25294(x, y, x + 2, y + h, borderColor);
        // Right border
        context.method_25294(x + w - 2, y, x + w, y + h, borderColor);
    }

    @Override
    public boolean method_25422() {
        return false;
    }

    @Override
    public boolean method_25421() {
        return true;
    }
}
