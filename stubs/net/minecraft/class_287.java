// Stand-in for Minecraft 1.21.1 BufferBuilder (class_287): collects vertex positions and colours.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_287 implements class_4588 {
    private final List<Vertex> vertices = new ArrayList<>();

    /** Host-only: a builder (the draw mode is not kept). */
    public class_287() {
    }

    public class_9801 method_60800() {
        if (vertices.isEmpty()) throw new IllegalStateException("BufferBuilder was empty");
        return new class_9801(List.copyOf(vertices));
    }

    @Override
    public class_4588 method_22912(float x, float y, float z) {
        vertices.add(new Vertex(x, y, z));
        return this;
    }

    @Override
    public class_4588 method_1336(int red, int green, int blue, int alpha) {
        vertices.get(vertices.size() - 1).color = alpha << 24 | red << 16 | green << 8 | blue;
        return this;
    }

    /**
     * Texture, overlay, light and normal arguments are dropped in this stub, unlike Minecraft,
     * which writes them into the vertex.
     */
    @Override
    public class_4588 method_22913(float u, float v) {
        return this;
    }

    @Override
    public class_4588 method_60796(int u, int v) {
        return this;
    }

    @Override
    public class_4588 method_22921(int u, int v) {
        return this;
    }

    @Override
    public class_4588 method_22914(float x, float y, float z) {
        return this;
    }

    /** Host: a vertex (position after its matrix, ARGB colour). */
    public static final class Vertex {
        public final float x;
        public final float y;
        public final float z;
        public int color = 0xFFFFFFFF;

        Vertex(float x, float y, float z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }
}
