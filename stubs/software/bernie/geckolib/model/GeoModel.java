// Stand-in for GeckoLib 4 GeoModel (software.bernie.geckolib.model): where an animatable's model, texture and animations are.
package software.bernie.geckolib.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.class_2960;
import net.minecraft.class_898;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.RawAnimation;

public abstract class GeoModel<T extends GeoAnimatable> {
    /**
     * Entries are never removed, so each file is read at most once per run, unlike GeckoLib, whose
     * cache is rebuilt on every resource reload.
     */
    private static final Map<class_2960, Optional<JsonObject>> LOADED = new HashMap<>();

    public abstract class_2960 getModelResource(T animatable);

    public abstract class_2960 getTextureResource(T animatable);

    public abstract class_2960 getAnimationResource(T animatable);

    /** Host-only: one frame: loads the resources (once), runs the instance's controllers, says what it found and chose. */
    public String render(T animatable, long instanceId, AnimationState<T> state) {
        class_2960 modelId = getModelResource(animatable);
        class_2960 animationsId = getAnimationResource(animatable);
        JsonObject model = load(modelId);
        JsonObject animations = load(animationsId);
        int cubes = 0;
        for (JsonElement geometry : model == null ? new JsonArray() : model.getAsJsonArray("minecraft:geometry")) {
            for (JsonElement bone : geometry.getAsJsonObject().getAsJsonArray("bones")) {
                if (bone.getAsJsonObject().has("cubes")) cubes += bone.getAsJsonObject().getAsJsonArray("cubes").size();
            }
        }
        Set<String> names = animations == null ? Set.of() : animations.getAsJsonObject("animations").keySet();
        StringBuilder b = new StringBuilder("model ").append(modelId).append(model == null ? " MISSING" : " " + cubes + " cubes")
                .append(", ").append(class_898.texture(getTextureResource(animatable)))
                .append(", animations ").append(animationsId).append(animations == null ? " MISSING" : " " + names.size());
        for (AnimationController<T> controller : animatable.getAnimatableInstanceCache()
                .<T>getManagerForId(instanceId).getAnimationControllers().values()) {
            controller.process(state);
            RawAnimation animation = controller.getCurrentRawAnimation();
            b.append(", ").append(controller.getName()).append(": ").append(animation == null ? "stopped" : animation);
            for (RawAnimation.Stage stage : animation == null ? List.<RawAnimation.Stage>of() : animation.getAnimationStages()) {
                if (!names.contains(stage.animationName())) b.append(" MISSING");
            }
        }
        return b.toString();
    }

    private static JsonObject load(class_2960 id) {
        return LOADED.computeIfAbsent(id, key -> {
            // Reads only from the classpath, and a missing file becomes null here, whereas
            // GeckoLib loads these files through Minecraft's resource manager, so resource packs
            // can supply them.
            try (InputStream in = GeoModel.class.getResourceAsStream("/assets/" + key.method_12836() + "/" + key.method_12832())) {
                return Optional.ofNullable(in == null ? null
                        : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }).orElse(null);
    }
}
