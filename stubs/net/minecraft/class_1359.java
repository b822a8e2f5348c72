// Stand-in for Minecraft 1.21.1 PounceAtTargetGoal (class_1359).
package net.minecraft;

import java.util.EnumSet;

/** Leaps at the target when it is 2 to 4 blocks away and the mob stands on the ground (one tick in 5). */
public class class_1359 extends class_1352 {
    private final class_1308 field_6476;
    private class_1309 field_6477;
    private final float field_6475;

    public class_1359(class_1308 mob, float velocity) {
        this.field_6476 = mob;
        this.field_6475 = velocity;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18407, class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        // No passenger check here; Minecraft's goal never starts while the mob carries a
        // passenger.
        this.field_6477 = this.field_6476.method_5968();
        if (this.field_6477 == null) {
            return false;
        }
        double distance = this.field_6476.method_5858(this.field_6477);
        if (distance < 4.0 || distance > 16.0 || !this.field_6476.method_24828()) {
            return false;
        }
        return this.field_6476.method_59922().method_43048(5) == 0;
    }

    @Override
    public boolean method_6266() {
        return !this.field_6476.method_24828();
    }

    @Override
    public void method_6269() {
        class_243 velocity = this.field_6476.method_18798();
        double dx = this.field_6477.method_23317() - this.field_6476.method_23317();
        double dz = this.field_6477.method_23321() - this.field_6476.method_23321();
        double length = Math.sqrt(dx * dx + dz * dz);
        if (length > 1.0E-4) {
            dx = dx / length * 0.4 + velocity.field_1352 * 0.2;
            dz = dz / length * 0.4 + velocity.field_1350 * 0.2;
        }
        this.field_6476.method_18800(dx, this.field_6475, dz);
    }
}
