// Stand-in for Minecraft 1.21.1 WanderAroundFarGoal (class_1394).
package net.minecraft;

import java.util.EnumSet;

/** Now and then (one tick in 120) walks the mob to a random spot up to 10 blocks away. */
public class class_1394 extends class_1352 {
    protected final class_1314 field_6566;
    protected final double field_6567;
    protected double field_6563;
    protected double field_6562;
    protected double field_6561;

    public class_1394(class_1314 mob, double speed) {
        this.field_6566 = mob;
        this.field_6567 = speed;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        if (this.field_6566.method_59922().method_43048(120) != 0) {
            return false;
        }
        class_243 target = this.method_6302();
        if (target == null) {
            return false;
        }
        this.field_6563 = target.field_1352;
        this.field_6562 = target.field_1351;
        this.field_6561 = target.field_1350;
        return true;
    }

    /** getWanderTarget: a random spot within 10 blocks sideways, at the mob's height */
    protected class_243 method_6302() {
        class_5819 random = this.field_6566.method_59922();
        // Any spot in the 21 x 21 square comes back at the mob's own height, and this method never
        // gives null. Minecraft instead searches for a reachable spot up to 7 blocks up or down,
        // and that search may find none.
        return new class_243(this.field_6566.method_23317() + random.method_43048(21) - 10,
                this.field_6566.method_23318(), this.field_6566.method_23321() + random.method_43048(21) - 10);
    }

    @Override
    public boolean method_6266() {
        return !this.field_6566.method_5942().method_6357();
    }

    @Override
    public void method_6269() {
        this.field_6566.method_5942().method_6337(this.field_6563, this.field_6562, this.field_6561, this.field_6567);
    }

    @Override
    public void method_6270() {
        this.field_6566.method_5942().method_6340();
    }
}
