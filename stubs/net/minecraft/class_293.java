// Stand-in for Minecraft 1.21.1 VertexFormat (class_293).
package net.minecraft;

public class class_293 {
    // Stand-in for Minecraft 1.21.1 VertexFormat.DrawMode (class_293.class_5596).
    public enum class_5596 {
        field_27382
    }
}
