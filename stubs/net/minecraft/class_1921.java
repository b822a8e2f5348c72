// Stand-in for Minecraft 1.21.1 RenderLayer (class_1921): a named layer.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds only a name; Minecraft's RenderLayer also carries a vertex format, draw mode and render
 * state.
 */
public class class_1921 {
    private static final Map<String, class_1921> LAYERS = new ConcurrentHashMap<>();
    private final String name;

    protected class_1921(String name) {
        this.name = name;
    }

    private static class_1921 of(String name) {
        return LAYERS.computeIfAbsent(name, class_1921::new);
    }

    public static class_1921 method_23577() {
        return of("solid");
    }

    public static class_1921 method_23581() {
        return of("cutout");
    }

    public static class_1921 method_23583() {
        return of("translucent");
    }

    public static class_1921 method_23576(class_2960 texture) {
        return of("entity_cutout(" + texture + ")");
    }

    public static class_1921 method_42600(class_2960 texture) {
        return of("entity_translucent_emissive(" + texture + ")");
    }

    @Override
    public String toString() {
        return name;
    }
}
