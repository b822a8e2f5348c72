// Stand-in for Minecraft 1.21.1 ClampedEntityAttribute (class_1329).
package net.minecraft;

/** An attribute whose value stays within [min, max]. */
public class class_1329 extends class_1320 {
    private final double field_6353;
    private final double field_6351;

    public class_1329(String translationKey, double fallback, double min, double max) {
        super(translationKey, fallback);
        this.field_6353 = min;
        this.field_6351 = max;
    }

    @Override
    public double method_6165(double value) {
        return Double.isNaN(value) ? this.field_6353 : Math.max(this.field_6353, Math.min(this.field_6351, value));
    }
}
