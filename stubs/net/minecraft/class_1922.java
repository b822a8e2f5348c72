// Stand-in for Minecraft 1.21.1 BlockView (class_1922).
package net.minecraft;

public interface class_1922 extends class_5539 {
    class_2680 method_8320(class_2338 pos);

    /** getBlockEntity (null when there is none) */
    class_2586 method_8321(class_2338 pos);
}
