// Stand-in for Minecraft 1.21.1 EntityRenderDispatcher (class_898): renders entities through their registered renderers.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

import org.joml.Quaternionf;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class class_898 {
    /** Host-only (C12): a line per entity rendered: type, renderer, resources found, animations chosen. */
    public final List<String> rendered = new ArrayList<>();
    private final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();
    private final Map<class_1792, GeoRenderProvider> armorProviders = new HashMap<>();
    private StringBuilder line;

    /** getRenderer: made from the factory registered with EntityRendererRegistry when first needed; null if none. */
    @SuppressWarnings("unchecked")
    public <T extends class_1297> class_897<? super T> method_3953(T entity) {
        return (class_897<? super T>) renderers.computeIfAbsent(entity.method_5864(), type -> {
            class_5617<?> factory = EntityRendererRegistry.FACTORIES.get(type);
            return factory == null ? null : factory.create(new class_5617.class_5618(this));
        });
    }

    /** getRotation: the camera's, looking along the client player's yaw and pitch. */
    public Quaternionf method_24197() {
        class_310 client = class_310.method_1551();
        class_1297 camera = client == null ? null : client.field_1724;
        float rad = (float) Math.PI / 180;
        return camera == null ? new Quaternionf()
                : new Quaternionf().rotationYXZ((float) Math.PI - camera.method_36454() * rad, -camera.method_36455() * rad, 0);
    }

    /** render: at x y z (camera-relative) through the entity's renderer, then GeckoLib armor it wears. */
    public <E extends class_1297> void method_3954(E entity, double x, double y, double z, float yaw, float tickDelta,
                                                  class_4587 matrices, class_4597 vertexConsumers, int light) {
        class_897<? super E> renderer = method_3953(entity);
        line = new StringBuilder(String.valueOf(class_1299.method_5890(entity.method_5864())));
        matrices.method_22903();
        matrices.method_22904(x, y, z);
        if (renderer == null) {
            line.append(" (no renderer)");
        } else {
            line.append(' ').append(renderer.getClass().getSimpleName());
            renderer.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
        }
        if (entity instanceof class_1309 living) {
            for (class_1304 slot : class_1304.values()) {
                class_1799 stack = living.method_6118(slot);
                if (slot.method_5925() != class_1304.class_1305.field_6178 || !(stack.method_7909() instanceof GeoItem item)) continue;
                GeoRenderProvider provider = armorProviders.computeIfAbsent(stack.method_7909(), i -> {
                    GeoRenderProvider[] made = new GeoRenderProvider[1];
                    item.createGeoRenderer(p -> made[0] = p);
                    return made[0];
                });
                if (provider != null && provider.getGeoArmorRenderer(living, stack, slot, null) instanceof GeoArmorRenderer<?> armor) {
                    note(slot.method_5923() + " " + armor.getClass().getSimpleName() + " " + armor.render(living, stack, slot));
                }
            }
        }
        matrices.method_22909();
        rendered.add(line.toString());
    }

    /** Host-only: adds to the line of the entity being rendered. */
    public void note(String text) {
        line.append(' ').append(text);
    }

    /** Host-only: "texture <id> <w>x<h>" once the PNG is read from the classpath, else "texture <id> MISSING". */
    public static String texture(class_2960 id) {
        try {
            BufferedImage image = image(id);
            return "texture " + id + (image == null ? " MISSING" : " " + image.getWidth() + "x" + image.getHeight());
        } catch (IOException e) {
            return "texture " + id + " MISSING (" + e.getMessage() + ")";
        }
    }

    /** Host-only: the texture's PNG from the classpath (assets/<namespace>/<path>), or null when there is none. */
    public static BufferedImage image(class_2960 id) throws IOException {
        try (InputStream in = class_898.class.getResourceAsStream("/assets/" + id.method_12836() + "/" + id.method_12832())) {
            return in == null ? null : ImageIO.read(in);
        }
    }
}
