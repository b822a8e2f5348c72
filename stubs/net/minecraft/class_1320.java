// Stand-in for Minecraft 1.21.1 EntityAttribute (class_1320).
package net.minecraft;

/** An attribute kind (max health, movement speed...): its translation key and default value. */
public class class_1320 {
    private final double field_23697;
    private final String field_23699;

    protected class_1320(String translationKey, double fallback) {
        this.field_23697 = fallback;
        this.field_23699 = translationKey;
    }

    public double method_6169() {
        return this.field_23697;
    }

    public String method_26830() {
        return this.field_23699;
    }

    /** clamp: unclamped here; ClampedEntityAttribute keeps values in its range */
    public double method_6165(double value) {
        return value;
    }

    @Override
    public String toString() {
        return this.field_23699;
    }
}
