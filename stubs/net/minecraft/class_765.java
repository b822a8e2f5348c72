// Stand-in for Minecraft 1.21.1 LightmapTextureManager (class_765).
package net.minecraft;

public class class_765 {
    public static final int field_32767 = 0xF000F0;

    private final class_1011 field_4133 = new class_1011(16, 16, false);
    private final class_1043 field_4138 = new class_1043(field_4133);
    private final class_310 client;
    private boolean field_4135 = true;

    public class_765(class_757 renderer, class_310 client) {
        this.client = client;
    }

    /** tick: the lightmap is rebuilt at the next update. */
    public void method_3314() {
        field_4135 = true;
    }

    /** update: when dirty, each (block light, sky light) pair's brightness, sky light dimmed by the time of day. */
    public void method_3313(float delta) {
        if (field_4135) {
            field_4135 = false;
            // No gamma, flicker, night vision or ambient light enter here, unlike Minecraft's
            // update.
            float sky = client.field_1687.daylight() * 0.8f + 0.2f;
            for (int blockLight = 0; blockLight < 16; blockLight++) {
                for (int skyLight = 0; skyLight < 16; skyLight++) {
                    int v = (int) (Math.min(1.0f, brightness(skyLight) * sky + brightness(blockLight)) * 255.0f);
                    field_4133.method_4305(blockLight, skyLight, 0xFF000000 | v << 16 | v << 8 | v);
                }
            }
            field_4138.method_4524();
        }
    }

    private static float brightness(int level) {
        float f = level / 15.0f;
        return f / (4.0f - 3.0f * f);
    }

    /** Host: the uploaded light for full sky light and no block light, as 0xRRGGBB. */
    public int daylightColor() {
        int abgr = field_4138.uploaded(0, 15);
        return (abgr & 0xFF) << 16 | abgr & 0xFF00 | abgr >> 16 & 0xFF;
    }
}
