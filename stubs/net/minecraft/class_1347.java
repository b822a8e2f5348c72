// Stand-in for Minecraft 1.21.1 SwimGoal (class_1347).
package net.minecraft;

import java.util.EnumSet;

/** Keeps the mob afloat: in water or lava it pushes itself upward on most ticks. */
public class class_1347 extends class_1352 {
    private final class_1308 field_6429;

    public class_1347(class_1308 mob) {
        this.field_6429 = mob;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18407));
        mob.method_5942().method_6354(true);
    }

    @Override
    public boolean method_6264() {
        return this.field_6429.method_5799() || this.field_6429.method_5771();
    }

    @Override
    public void method_6268() {
        if (this.field_6429.method_59922().method_43057() < 0.8F) {
            class_243 velocity = this.field_6429.method_18798();
            this.field_6429.method_18800(velocity.field_1352, Math.max(velocity.field_1351 + 0.04, 0.04), velocity.field_1350);
        }
    }
}
