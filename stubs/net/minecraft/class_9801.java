// Stand-in for Minecraft 1.21.1 BuiltBuffer (class_9801).
package net.minecraft;

import java.util.List;

public class class_9801 {
    final List<class_287.Vertex> vertices;

    class_9801(List<class_287.Vertex> vertices) {
        this.vertices = vertices;
    }
}
