// Stand-in for Minecraft 1.21.1 GameRenderer (class_757): renders a frame onto an image.
package net.minecraft;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import com.mojang.blaze3d.systems.RenderSystem;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_757 {
    private static final class_5944 POSITION_COLOR = new class_5944();
    private static final int VIEW_DISTANCE = 12;
    private final class_310 client;
    private final class_765 field_4028;
    private final class_4184 field_18765 = new class_4184();
    /** Host: the frame being painted, and what was drawn into it. */
    public BufferedImage image;
    public final List<String> log = new ArrayList<>();

    /** Host-only ctor. */
    public class_757(class_310 client) {
        this.client = client;
        this.field_4028 = new class_765(this, client);
    }

    /** tick: the lightmap's tick. */
    public void method_3182() {
        field_4028.method_3314();
    }

    public static class_5944 method_34540() {
        return POSITION_COLOR;
    }

    /** render: the world, then the HUD (Fabric's HudRenderCallback, from InGameHud) and the open screen. */
    public void method_3192(class_9779 tickCounter, boolean tick) {
        class_1041 window = client.method_22683();
        // Unlike Minecraft, which draws to the window through OpenGL, each frame here is painted
        // into a new image the window's size, and the log restarts.
        image = new BufferedImage(window.method_4489(), window.method_4506(), BufferedImage.TYPE_INT_RGB);
        log.clear();
        if (tick && client.field_1687 != null) method_3188(tickCounter);
        class_332 context = new class_332(client, image, log);
        RenderSystem.setProjectionMatrix(new Matrix4f().setOrtho(0.0f, window.method_4486(), window.method_4502(), 0.0f,
                1000.0f, 21000.0f), class_8251.field_43361); // the GUI's, still bound after the frame
        if (client.field_1687 != null) HudRenderCallback.EVENT.invoker().onHudRender(context, tickCounter);
        if (client.field_1755 != null) {
            log.add("screen " + client.field_1755.getClass().getSimpleName());
            client.field_1755.method_25394(context, -1, -1, tickCounter.method_60637(false));
        }
        log.add("fills " + context.fills());
    }

    /** renderWorld: lightmap, camera, view tilt, fog, sky, blocks by render layer, entities. */
    private void method_3188(class_9779 tickCounter) {
        float delta = tickCounter.method_60637(true);
        class_638 world = client.field_1687;
        field_4028.method_3313(delta);
        field_18765.method_19321(world, client.field_1724, false, false, delta);
        class_4587 matrices = new class_4587();
        method_3198(matrices, delta);
        // Minecraft passes the view distance option and the current sky darkness, but this stub
        // fixes them at 12 chunks and 0.
        class_758.method_3210(field_18765, delta, world, VIEW_DISTANCE, 0.0f);
        class_758.method_3211(field_18765, class_758.class_4596.field_20946, VIEW_DISTANCE * 16, false, delta);
        class_243 sky = world.method_23777(field_18765.method_19326(), delta);
        float[] fog = RenderSystem.getShaderFogColor();
        Vector3f tilt = matrices.method_23760().method_23761().getEulerAnglesXYZ(new Vector3f()).mul((float) (180.0 / Math.PI));
        log.add(String.format(Locale.ROOT, "sky #%06x, fog #%06x from %.1f to %.1f, lightmap #%06x", rgb(sky.field_1352,
                sky.field_1351, sky.field_1350), rgb(fog[0], fog[1], fog[2]), RenderSystem.getShaderFogStart(),
                RenderSystem.getShaderFogEnd(), field_4028.daylightColor()));
        log.add(tilt.lengthSquared() < 1.0e-8f ? "view level" : String.format(Locale.ROOT,
                "view tilted x %.4f y %.4f z %.4f degrees", tilt.x, tilt.y, tilt.z));

        Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb(sky.field_1352, sky.field_1351, sky.field_1350)));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.rotate(Math.toRadians(tilt.z), image.getWidth() / 2.0, image.getHeight() / 2.0);
        int horizon = image.getHeight() / 2 + Math.round(tilt.x * image.getHeight() / 70.0f);
        int light = field_4028.daylightColor();
        int ground = rgb((light >> 16 & 0xFF) / 255.0 * 0.36, (light >> 8 & 0xFF) / 255.0 * 0.55, (light & 0xFF) / 255.0 * 0.23);
        float depth = image.getHeight() / 2.0f * RenderSystem.getShaderFogEnd() / (VIEW_DISTANCE * 16);
        g.setPaint(new GradientPaint(0, horizon, new Color(rgb(fog[0], fog[1], fog[2])), 0, horizon + depth, new Color(ground)));
        g.fillRect(-image.getWidth(), horizon, image.getWidth() * 3, image.getHeight() * 2);
        g.dispose();

        renderLayers(world);
        class_898 dispatcher = client.method_1561();
        dispatcher.rendered.clear();
        class_287 buffer = new class_287();
        class_243 cam = field_18765.method_19326();
        class_746 player = client.field_1724;
        // Minecraft draws the entities the camera can see within their render distance, but this
        // stub takes all within 64 blocks of the player and skips the server's copy of the player.
        for (class_1297 entity : world.method_8333(player.serverPlayer(), player.method_5829().method_1014(64.0),
                e -> e.method_5858(player) <= 64.0 * 64.0)) {
            dispatcher.method_3954(entity, entity.method_23317() - cam.field_1352, entity.method_23318() - cam.field_1351,
                    entity.method_23321() - cam.field_1350, entity.method_36454(), delta, matrices, layer -> buffer, 0xF000F0);
        }
        log.addAll(dispatcher.rendered);
        log.add(client.field_1713.describe());
    }

    /** The blocks within 8 of the player drawn in the cutout and translucent layers (the rest are solid). */
    private void renderLayers(class_638 world) {
        Map<String, TreeSet<String>> layers = new TreeMap<>();
        class_2338 at = client.field_1724.method_24515();
        for (int x = -8; x <= 8; x++) {
            for (int y = -8; y <= 8; y++) {
                for (int z = -8; z <= 8; z++) {
                    class_2248 block = world.method_8320(at.method_10069(x, y, z)).method_26204();
                    class_1921 layer = BlockRenderLayerMap.INSTANCE.layerOf(block);
                    if (layer != class_1921.method_23577()) {
                        layers.computeIfAbsent(layer.toString(), k -> new TreeSet<>()).add(String.valueOf(
                                class_7923.field_41175.method_10221(block)));
                    }
                }
            }
        }
        layers.forEach((layer, blocks) -> log.add("blocks " + layer + ": " + String.join(", ", blocks)));
    }

    private void method_3198(class_4587 matrices, float tickDelta) {
        float hurt = client.field_1724.field_6235 - tickDelta;
        if (hurt > 0.0f) {
            // Minecraft divides by the entity's max hurt time, turns about its damage tilt yaw and
            // scales by the damage tilt option, but this stub divides by 10 and tilts about z
            // only.
            float f = hurt / 10.0f;
            matrices.method_22907(class_7833.field_40718.rotationDegrees(-(float) Math.sin(f * f * f * f * Math.PI) * 14.0f));
        }
    }

    private static int rgb(double r, double g, double b) {
        return (int) (Math.max(0, Math.min(1, r)) * 255) << 16 | (int) (Math.max(0, Math.min(1, g)) * 255) << 8
                | (int) (Math.max(0, Math.min(1, b)) * 255);
    }
}
