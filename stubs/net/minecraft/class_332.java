// Stand-in for Minecraft 1.21.1 DrawContext (class_332): paints GUI fills and text onto the frame's image.
package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_332 {
    private static final Font FONT = new Font(Font.MONOSPACED, Font.PLAIN, 10);
    private final Graphics2D graphics;
    private final double scale;
    private final List<String> log;
    private final class_4587 matrices = new class_4587();
    private int fills;

    /** Host-only: draws at the window's GUI scale; the texts and textures drawn are added to the log. */
    public class_332(class_310 client, BufferedImage image, List<String> log) {
        this.graphics = image.createGraphics();
        this.scale = client.method_22683().method_4495();
        this.log = log;
    }

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        fills++;
        paint(color, g -> g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1)));
    }

    /** drawText: returns the x after the text. As Minecraft, a colour without alpha is opaque. */
    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        int argb = (color & 0xFC000000) == 0 ? color | 0xFF000000 : color;
        Vector3f at = matrices.method_23760().method_23761().transformPosition(x, y, 0.0f, new Vector3f());
        log.add(String.format(Locale.ROOT, "text \"%s\" at %d,%d #%08x", text, Math.round(at.x), Math.round(at.y), argb));
        if (shadow) {
            int shade = argb & 0xFF000000 | (argb & 0xFCFCFC) >> 2;
            paint(shade, g -> g.drawString(text, x + 1, y + 8));
        }
        paint(argb, g -> g.drawString(text, x, y + 7));
        return x + textRenderer.method_1727(text) + (shadow ? 1 : 0);
    }

    public int method_51430(class_327 textRenderer, class_5481 text, int x, int y, int color, boolean shadow) {
        return method_51433(textRenderer, text.text(), x, y, color, shadow);
    }

    /**
     * drawTexture: paints the region at u, v (in a texture of textureWidth x textureHeight) of the PNG from the
     * mod's resources, stretched to width x height; noted in the log, with MISSING when there is no such PNG.
     */
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height,
                             int textureWidth, int textureHeight) {
        BufferedImage image;
        try {
            image = class_898.image(texture);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        log.add("texture " + texture + " at " + x + "," + y + " " + width + "x" + height + (image == null ? " MISSING" : ""));
        if (image == null) return;
        double sx = image.getWidth() / (double) textureWidth, sy = image.getHeight() / (double) textureHeight;
        paint(0, g -> g.drawImage(image, x, y, x + width, y + height, (int) (u * sx), (int) (v * sy),
                (int) ((u + width) * sx), (int) ((v + height) * sy), null));
    }

    /** Host: the number of fills drawn. */
    public int fills() {
        return fills;
    }

    private void paint(int argb, Consumer<Graphics2D> draw) {
        Graphics2D g = (Graphics2D) graphics.create();
        Matrix4f m = matrices.method_23760().method_23761();
        g.scale(scale, scale);
        g.transform(new AffineTransform(m.m00(), m.m01(), m.m10(), m.m11(), m.m30(), m.m31()));
        g.setFont(FONT);
        g.setColor(new Color(argb, true));
        draw.accept(g);
        g.dispose();
    }
}
