// Stand-in for Minecraft 1.21.1 BuiltBuffer (class_9801).
package net.minecraft;

import java.util.List;

public class class_9801 {
    final class_293.class_5596 drawMode;
    final List<class_287.Vertex> vertices;

    class_9801(class_293.class_5596 drawMode, List<class_287.Vertex> vertices) {
        this.drawMode = drawMode;
        this.vertices = vertices;
    }
}
