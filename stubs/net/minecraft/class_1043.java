// Stand-in for Minecraft 1.21.1 NativeImageBackedTexture (class_1043): the texture holds what was last uploaded.
package net.minecraft;

public class class_1043 {
    private final class_1011 image;
    private int[] uploaded;

    public class_1043(class_1011 image) {
        this.image = image;
        this.uploaded = image.pixels.clone();
    }

    public void method_4524() {
        uploaded = image.pixels.clone();
    }

    /** Host: a pixel of the texture as uploaded. */
    public int uploaded(int x, int y) {
        return uploaded[x + y * image.width];
    }
}
