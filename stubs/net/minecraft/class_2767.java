// Stand-in for Minecraft 1.21.1 PlaySoundS2CPacket (class_2767).
package net.minecraft;

/** Plain data: the sound at a position (fixed-point eighths, as Minecraft sends it). */
public class class_2767 implements class_2596<Object> {
    private final class_6880<class_3414> field_12661;
    private final class_3419 field_12660;
    private final int field_12659;
    private final int field_12658;
    private final int field_12657;
    private final float field_12656;
    private final float field_12662;

    /**
     * The seed is dropped, unlike Minecraft's packet, which keeps and sends it.
     */
    public class_2767(class_6880<class_3414> sound, class_3419 category, double x, double y, double z, float volume,
                      float pitch, long seed) {
        this.field_12661 = sound;
        this.field_12660 = category;
        this.field_12659 = (int) (x * 8.0);
        this.field_12658 = (int) (y * 8.0);
        this.field_12657 = (int) (z * 8.0);
        this.field_12656 = volume;
        this.field_12662 = pitch;
    }

    public double method_11890() {
        return field_12659 / 8.0;
    }

    public double method_11889() {
        return field_12658 / 8.0;
    }

    public double method_11893() {
        return field_12657 / 8.0;
    }

    @Override
    public String toString() {
        return "PlaySoundS2CPacket[" + field_12661 + " " + field_12660 + " at " + method_11890() + " " + method_11889()
                + " " + method_11893() + " volume " + field_12656 + " pitch " + field_12662 + "]";
    }
}
