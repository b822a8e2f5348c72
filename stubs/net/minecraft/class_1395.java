// Stand-in for Minecraft 1.21.1 FlyGoal (class_1395).
package net.minecraft;

/** Wandering for flyers: the random spot is 1 to 6 blocks above the ground within 10 blocks sideways. */
public class class_1395 extends class_1394 {
    public class_1395(class_1314 mob, double speed) {
        super(mob, speed);
    }

    @Override
    protected class_243 method_6302() {
        class_5819 random = this.field_6566.method_59922();
        double x = this.field_6566.method_23317() + random.method_43048(21) - 10;
        double z = this.field_6566.method_23321() + random.method_43048(21) - 10;
        int ground = this.field_6566.method_37908().method_8624(class_2902.class_2903.field_13202,
                (int) Math.floor(x), (int) Math.floor(z));
        return new class_243(x, ground + 1 + random.method_43048(6), z);
    }
}
