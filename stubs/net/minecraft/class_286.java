// Stand-in for Minecraft 1.21.1 BufferRenderer (class_286): paints quads in screen space onto the frame.
package net.minecraft;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.Locale;

import com.mojang.blaze3d.systems.RenderSystem;
import org.joml.Vector3f;

public class class_286 {
    /** drawWithGlobalProgram: each quad, through the projection, is filled, its colour running from the first edge (v0-v3) to the second (v1-v2). */
    public static void method_43433(class_9801 buffer) {
        // Unlike Minecraft, which uploads the buffer and draws it with the current shader and
        // model-view and projection matrices, this stub ignores the shader and model-view, applies
        // only the projection and paints the quads with Java2D.
        class_757 renderer = class_310.method_1551().field_1773;
        BufferedImage image = renderer.image;
        Graphics2D g = image.createGraphics();
        if (!RenderSystem.isBlendEnabled()) g.setComposite(AlphaComposite.Src);
        List<class_287.Vertex> v = buffer.vertices;
        for (int i = 0; i + 3 < v.size(); i += 4) {
            Polygon quad = new Polygon();
            for (int k = 0; k < 4; k++) {
                class_287.Vertex vertex = v.get(i + k);
                Vector3f p = RenderSystem.projection().transformPosition(vertex.x, vertex.y, vertex.z, new Vector3f());
                quad.addPoint(Math.round((p.x + 1.0f) / 2.0f * image.getWidth()), Math.round((1.0f - p.y) / 2.0f * image.getHeight()));
            }
            int from = mix(v.get(i).color, v.get(i + 3).color);
            int to = mix(v.get(i + 1).color, v.get(i + 2).color);
            g.setPaint(new GradientPaint((quad.xpoints[0] + quad.xpoints[3]) / 2.0f, (quad.ypoints[0] + quad.ypoints[3]) / 2.0f,
                    new Color(from, true), (quad.xpoints[1] + quad.xpoints[2]) / 2.0f + 0.01f,
                    (quad.ypoints[1] + quad.ypoints[2]) / 2.0f, new Color(to, true)));
            g.fill(quad);
            Rectangle box = quad.getBounds();
            renderer.log.add(String.format(Locale.ROOT, "overlay quad %d,%d %dx%d #%08x", box.x, box.y, box.width,
                    box.height, from) + (from == to ? "" : String.format(Locale.ROOT, " to #%08x", to)));
        }
        g.dispose();
    }

    private static int mix(int a, int b) {
        int c = 0;
        for (int shift = 0; shift < 32; shift += 8) c |= ((a >>> shift & 0xFF) + (b >>> shift & 0xFF)) / 2 << shift;
        return c;
    }
}
