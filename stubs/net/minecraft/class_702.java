// Stand-in for Minecraft 1.21.1 ParticleManager (class_702): the client's live particles, made by the registered factories.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.particle.v1.FabricSpriteProvider;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

public class class_702 {
    protected class_638 field_3834;
    private final Map<class_2396<?>, class_707<?>> factories = new HashMap<>();
    private final Map<class_2396<?>, List<class_703>> particles = new LinkedHashMap<>();

    /** Host-only constructor (C12): Minecraft's also takes the texture manager. */
    public class_702(class_638 world) {
        this.field_3834 = world;
    }

    /** addParticle: made by the type's factory; null when the type has none or it makes none. */
    @SuppressWarnings("unchecked")
    public class_703 method_3056(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY,
                                 double velocityZ) {
        class_707<class_2394> factory = (class_707<class_2394>) factories.computeIfAbsent(parameters.method_10295(), this::factory);
        class_703 particle = factory == null ? null
                : factory.method_3090(parameters, field_3834, x, y, z, velocityX, velocityY, velocityZ);
        // The particle joins the live list at once and with no cap, whereas Minecraft queues new
        // particles until its next tick and keeps at most 16384 per render sheet.
        if (particle != null) particles.computeIfAbsent(parameters.method_10295(), t -> new ArrayList<>()).add(particle);
        return particle;
    }

    /** Fabric's pending factory of the type, given the sprites its assets/<ns>/particles/<path>.json lists. */
    private class_707<?> factory(class_2396<?> type) {
        ParticleFactoryRegistry.PendingParticleFactory<?> pending = ParticleFactoryRegistry.PENDING.get(type);
        if (pending == null) return null;
        class_2960 id = class_7923.field_41180.method_10221(type);
        try (InputStream in = class_702.class.getResourceAsStream("/assets/" + id.method_12836() + "/particles/" + id.method_12832() + ".json")) {
            if (in == null) throw new IllegalStateException("Missing texture list for particle " + id);
            List<class_1058> sprites = new ArrayList<>();
            for (JsonElement texture : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("textures")) {
                sprites.add(new class_1058(class_2960.method_60654(texture.getAsString())));
            }
            return pending.create(new Sprites(sprites));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** tick: every particle ticks; dead ones leave. */
    public void method_3057() {
        for (List<class_703> list : particles.values()) {
            list.forEach(class_703::method_3070);
            list.removeIf(particle -> !particle.method_3086());
        }
    }

    /** Host-only (C12): the live particles by type. */
    public String describe() {
        StringBuilder b = new StringBuilder();
        particles.forEach((type, list) -> {
            if (!list.isEmpty()) b.append(b.isEmpty() ? "" : ", ").append(class_7923.field_41180.method_10221(type)).append(' ').append(list.size());
        });
        return "particles: " + (b.isEmpty() ? "none" : b);
    }

    private record Sprites(List<class_1058> sprites) implements FabricSpriteProvider {
        @Override
        public class_1058 method_18138(int age, int maxAge) {
            // A maxAge of 0 is taken as 1 here, where Minecraft divides by it as given and so
            // would throw.
            return sprites.get(age * (sprites.size() - 1) / Math.max(maxAge, 1));
        }

        @Override
        public class_1058 method_18139(class_5819 random) {
            return sprites.get(random.method_43048(sprites.size()));
        }
    }
}
