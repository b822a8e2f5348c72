// Stand-in for Minecraft 1.21.1 Explosion (class_1927). Explosions are logged; they change nothing.
package net.minecraft;

import java.util.Locale;

public class class_1927 {
    private final class_1297 field_9185;
    private final double field_9195;
    private final double field_9192;
    private final double field_9189;
    private final float field_9190;

    /** Host: the world makes one per createExplosion. */
    class_1927(class_1297 entity, double x, double y, double z, float power) {
        this.field_9185 = entity;
        this.field_9195 = x;
        this.field_9192 = y;
        this.field_9189 = z;
        this.field_9190 = power;
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "explosion at %.1f %.1f %.1f power %.1f%s", field_9195, field_9192, field_9189,
                field_9190, field_9185 == null ? "" : " by entity " + field_9185.method_5628());
    }
}
