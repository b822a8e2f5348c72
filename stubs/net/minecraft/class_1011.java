// Stand-in for Minecraft 1.21.1 NativeImage (class_1011): pixels in memory (ABGR ints).
package net.minecraft;

public class class_1011 {
    final int width;
    final int[] pixels;

    public class_1011(int width, int height, boolean useStb) {
        this.width = width;
        this.pixels = new int[width * height];
    }

    public int method_4315(int x, int y) {
        return pixels[x + y * width];
    }

    public void method_4305(int x, int y, int color) {
        pixels[x + y * width] = color;
    }
}
