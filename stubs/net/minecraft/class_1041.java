// Stand-in for Minecraft 1.21.1 Window (class_1041): a fixed framebuffer size and GUI scale.
package net.minecraft;

public final class class_1041 {
    private final int width;
    private final int height;
    private final int scale;

    /** Host-only: framebuffer size in pixels and the GUI scale. */
    public class_1041(int width, int height, int scale) {
        this.width = width;
        this.height = height;
        this.scale = scale;
    }

    public int method_4489() {
        return width;
    }

    public int method_4506() {
        return height;
    }

    public double method_4495() {
        return scale;
    }

    public int method_4486() {
        return width / scale;
    }

    public int method_4502() {
        return height / scale;
    }
}
