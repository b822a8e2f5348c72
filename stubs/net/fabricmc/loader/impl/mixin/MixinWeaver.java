// Stand-in for Fabric Loader's Mixin bootstrap: weaves the mod's mixins into the compiled classes at build time.
package net.fabricmc.loader.impl.mixin;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.FabricUtil;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

/**
 * {@code java net.fabricmc.loader.impl.mixin.MixinWeaver <classes dir>}: applies the mixin configs named in
 * fabric.mod.json (the {@code mixins} and {@code client} lists, as on a physical client) to their target classes
 * in the folder and writes the woven classes back. Exits non-zero when a mixin does not apply.
 */
public final class MixinWeaver {
    private static final String MERGED = "Lorg/spongepowered/asm/mixin/transformer/meta/MixinMerged;";
    private static final String MIXIN = "Lorg/spongepowered/asm/mixin/Mixin;";

    private MixinWeaver() {
    }

    public static void main(String[] args) {
        try {
            System.exit(weave(Path.of(args.length > 0 ? args[0] : "target/classes")));
        } catch (Throwable t) {
            t.printStackTrace();
            System.err.println("[mixin] weaving failed: " + t);
            System.exit(1);
        }
    }

    /**
     * Unlike Fabric Loader, which applies mixins as each class loads at run time, this runs once
     * over a folder: it collects every target of the configs' mixins and client lists, skips
     * targets whose bytes already hold the MixinMerged descriptor, transforms the rest, and writes
     * them back only if every expected mixin shows up in the service's applied list and no problem
     * was counted.
     */
    static int weave(Path dir) throws Exception {
        long start = System.nanoTime();
        BuildMixinService.classesDir = dir;
        JsonObject mod = readJson(dir.resolve("fabric.mod.json"));
        String modId = mod.get("id").getAsString();
        List<String> configs = new ArrayList<>();
        for (JsonElement entry : mod.has("mixins") ? mod.getAsJsonArray("mixins") : new JsonArray()) {
            configs.add(entry.isJsonObject() ? entry.getAsJsonObject().get("config").getAsString() : entry.getAsString());
        }

        // target class (internal name) -> the mixins ("config:name") that must apply to it
        Map<String, Set<String>> expected = new TreeMap<>();
        for (String config : configs) {
            JsonObject json = readJson(dir.resolve(config));
            String pkg = json.get("package").getAsString();
            if (json.has("server") && !json.getAsJsonArray("server").isEmpty()) {
                System.out.println("[mixin] " + config + ": the \"server\" list is not woven (client side, as single-player)");
            }
            for (String list : new String[] {"mixins", "client"}) {
                if (!json.has(list)) {
                    continue;
                }
                for (JsonElement name : json.getAsJsonArray(list)) {
                    String mixin = pkg + "." + name.getAsString();
                    for (String target : targetsOf(dir, mixin)) {
                        expected.computeIfAbsent(target, k -> new LinkedHashSet<>()).add(config + ":" + name.getAsString());
                    }
                }
            }
        }

        Map<String, byte[]> todo = new TreeMap<>();
        for (Map.Entry<String, Set<String>> e : expected.entrySet()) {
            Path file = dir.resolve(e.getKey() + ".class");
            if (!Files.isRegularFile(file)) {
                throw new IllegalStateException("mixin target " + e.getKey() + " (of " + e.getValue() + ") is not in " + dir);
            }
            byte[] bytes = Files.readAllBytes(file);
            if (!new String(bytes, StandardCharsets.ISO_8859_1).contains(MERGED)) {
                todo.put(e.getKey(), bytes);
            }
        }
        if (todo.isEmpty()) {
            System.out.println("[mixin] " + expected.size() + " target classes already woven");
            return 0;
        }

        System.setProperty("mixin.debug.strict.targets", "true");
        MixinBootstrap.init();
        for (String config : configs) {
            Mixins.addConfiguration(config);
        }
        for (Config config : Mixins.getConfigs()) {
            config.getConfig().decorate(FabricUtil.KEY_MOD_ID, modId);
        }
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        BuildMixinService service = (BuildMixinService) MixinService.getService();
        IMixinTransformer transformer = service.createTransformer();
        Map<String, byte[]> woven = new TreeMap<>();
        for (Map.Entry<String, byte[]> e : todo.entrySet()) {
            String name = e.getKey().replace('/', '.');
            woven.put(e.getKey(), transformer.transformClassBytes(name, name, e.getValue()));
        }

        List<String> missing = new ArrayList<>();
        int count = 0;
        for (String target : todo.keySet()) {
            for (String mixin : expected.get(target)) {
                count++;
                if (!service.applied.contains(target + " " + mixin)) {
                    missing.add(mixin + " -> " + target);
                }
            }
        }
        if (!missing.isEmpty() || service.problems > 0) {
            System.err.println("[mixin] weaving failed: " + service.problems + " problem(s) logged above; not applied: " + missing);
            return 1;
        }
        for (Map.Entry<String, byte[]> e : woven.entrySet()) {
            Files.write(dir.resolve(e.getKey() + ".class"), e.getValue());
        }
        System.out.printf("[mixin] applied %d mixins to %d classes in %d ms%n",
                count, woven.size(), (System.nanoTime() - start) / 1_000_000);
        return 0;
    }

    private static JsonObject readJson(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    /** The classes named by the mixin's {@code @Mixin} annotation (value and targets), as internal names. */
    private static List<String> targetsOf(Path dir, String mixin) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(Files.readAllBytes(dir.resolve(mixin.replace('.', '/') + ".class")))
                .accept(node, ClassReader.SKIP_CODE);
        List<String> targets = new ArrayList<>();
        for (AnnotationNode ann : node.invisibleAnnotations == null ? List.<AnnotationNode>of() : node.invisibleAnnotations) {
            if (!ann.desc.equals(MIXIN) || ann.values == null) {
                continue;
            }
            for (int i = 0; i < ann.values.size(); i += 2) {
                for (Object value : (List<?>) ann.values.get(i + 1)) {
                    targets.add(value instanceof Type type ? type.getInternalName() : value.toString().replace('.', '/'));
                }
            }
        }
        if (targets.isEmpty()) {
            throw new IllegalStateException(mixin + " has no @Mixin targets");
        }
        return targets;
    }
}
