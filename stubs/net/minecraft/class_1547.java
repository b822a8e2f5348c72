// Stand-in for Minecraft 1.21.1 AbstractSkeletonEntity (class_1547).
package net.minecraft;

/** A skeleton: shoots arrows at its target (RangedAttackMob) and burns in daylight. */
public abstract class class_1547 extends class_1588 implements class_1603 {
    protected class_1547(class_1299<? extends class_1547> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26905() {
        return class_1588.method_26918().method_26868(class_5134.field_23719, 0.25);
    }

    /** shootAt: an arrow aimed a little above the target, speed 1.6 */
    @Override
    public void method_7105(class_1309 target, float pullProgress) {
        class_1667 arrow = new class_1667(this.method_37908(), this);
        double dx = target.method_23317() - this.method_23317();
        double dy = target.method_23318() + target.method_17682() / 3.0 - arrow.method_23318();
        double dz = target.method_23321() - this.method_23321();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        arrow.method_7485(dx, dy + horizontal * 0.2, dz, 1.6F, 6.0F);
        this.method_37908().method_8649(arrow);
    }

    @Override
    public void method_6007() {
        if (this.method_5805() && this.method_5972()) {
            this.method_5639(8.0F);
        }
        super.method_6007();
    }
}
