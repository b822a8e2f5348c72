// Stand-in for Minecraft 1.21.1 ArrowEntity (class_1667) (a plain arrow: the skeletons' shots).
package net.minecraft;

/** An arrow: flies with gravity 0.05; hitting a living entity deals speed x 2 damage (rounded up); gone after a hit. */
public class class_1667 extends class_1676 {
    public class_1667(class_1299<? extends class_1667> type, class_1937 world) {
        super(type, world);
    }

    /** From the shooter's eyes (0.1 below). */
    public class_1667(class_1937 world, class_1309 owner) {
        this(class_1299.field_6122, world);
        this.method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
        this.method_7432(owner);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!this.method_31481()) {
            this.flyAndCollide();
        }
        if (this.field_6012 > 1200) {
            this.method_31472();
        }
    }

    @Override
    protected double method_7490() {
        return 0.05;
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        class_1297 target = entityHitResult.method_17782();
        float damage = (float) Math.ceil(Math.min(this.method_18798().method_1033() * 2.0, Integer.MAX_VALUE));
        class_1309 shooter = this.method_24921() instanceof class_1309 living ? living : null;
        target.method_5643(this.method_48923().method_48800(this, shooter), damage);
        this.method_31472();
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        this.method_31472();
    }
}
