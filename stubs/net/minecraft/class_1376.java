// Stand-in for Minecraft 1.21.1 LookAroundGoal (class_1376).
package net.minecraft;

import java.util.EnumSet;

/** Now and then (2 % of ticks) looks in a random horizontal direction for 20 to 39 ticks. */
public class class_1376 extends class_1352 {
    private final class_1308 field_6556;
    private double field_6554;
    private double field_6553;
    private int field_6555;

    public class_1376(class_1308 mob) {
        this.field_6556 = mob;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        return this.field_6556.method_59922().method_43057() < 0.02F;
    }

    @Override
    public boolean method_6266() {
        return this.field_6555 >= 0;
    }

    @Override
    public void method_6269() {
        double angle = Math.PI * 2.0 * this.field_6556.method_59922().method_43058();
        this.field_6554 = Math.cos(angle);
        this.field_6553 = Math.sin(angle);
        this.field_6555 = 20 + this.field_6556.method_59922().method_43048(20);
    }

    @Override
    public void method_6268() {
        this.field_6555--;
        this.field_6556.method_5988().method_20248(this.field_6556.method_23317() + this.field_6554,
                this.field_6556.method_23320(), this.field_6556.method_23321() + this.field_6553);
    }
}
