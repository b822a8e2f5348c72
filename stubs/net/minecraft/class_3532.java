// Stand-in for Minecraft 1.21.1 MathHelper (class_3532).
package net.minecraft;

public class class_3532 {
    public static final float field_29847 = (float) (Math.PI / 180.0);

    private class_3532() {
    }

    /**
     * Exact sin and cos here; Minecraft's read a lookup table.
     */
    public static float method_15374(float value) {
        return (float) Math.sin(value);
    }

    public static float method_15362(float value) {
        return (float) Math.cos(value);
    }

    public static float method_15393(float degrees) {
        float wrapped = degrees % 360.0F;
        if (wrapped >= 180.0F) wrapped -= 360.0F;
        if (wrapped < -180.0F) wrapped += 360.0F;
        return wrapped;
    }
}
