// Stand-in for Minecraft 1.21.1 VertexSorter (class_8251): the sort order a projection is set with (not used by the frame).
package net.minecraft;

public interface class_8251 {
    class_8251 field_43361 = new class_8251() {
    };
}
