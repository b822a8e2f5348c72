// Stand-in for Minecraft 1.21.1 LookAtEntityGoal (class_1361).
package net.minecraft;

import java.util.EnumSet;
import java.util.List;

/**
 * Now and then (2 % of ticks) looks at the mob's target, or else the nearest entity of the given type within range,
 * for 40 to 79 ticks.
 */
public class class_1361 extends class_1352 {
    protected final class_1308 field_6486;
    protected class_1297 field_6484;
    protected final float field_6482;
    private int field_6483;
    protected final float field_6481;
    protected final Class<? extends class_1309> field_6485;

    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range) {
        this.field_6486 = mob;
        this.field_6485 = targetType;
        this.field_6482 = range;
        this.field_6481 = 0.02F;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (this.field_6486.method_59922().method_43057() >= this.field_6481) {
            return false;
        }
        if (this.field_6486.method_5968() != null) {
            this.field_6484 = this.field_6486.method_5968();
            return true;
        }
        double x = this.field_6486.method_23317();
        double y = this.field_6486.method_23318();
        double z = this.field_6486.method_23321();
        double range = this.field_6482;
        class_238 box = new class_238(x - range, y - 3.0, z - range, x + range, y + 3.0 + 2.0, z + range);
        List<? extends class_1309> candidates = this.field_6486.method_37908().method_8390(this.field_6485, box, e -> true);
        this.field_6484 = null;
        double best = range * range;
        // Candidates are never checked for line of sight here, unlike Minecraft, where
        // LookAtEntityGoal filters them through a TargetPredicate that by default drops entities
        // the mob cannot see.
        for (class_1309 entity : candidates) {
            if (entity == this.field_6486 || !entity.method_5805() || entity.method_7325()) {
                continue;
            }
            double distance = this.field_6486.method_5858(entity);
            if (distance <= best) {
                best = distance;
                this.field_6484 = entity;
            }
        }
        return this.field_6484 != null;
    }

    @Override
    public boolean method_6266() {
        if (this.field_6484 == null || !this.field_6484.method_5805()) {
            return false;
        }
        if (this.field_6486.method_5858(this.field_6484) > (double) (this.field_6482 * this.field_6482)) {
            return false;
        }
        return this.field_6483 > 0;
    }

    @Override
    public void method_6269() {
        this.field_6483 = 40 + this.field_6486.method_59922().method_43048(40);
    }

    @Override
    public void method_6270() {
        this.field_6484 = null;
    }

    @Override
    public void method_6268() {
        if (this.field_6484.method_5805()) {
            this.field_6486.method_5988().method_20248(this.field_6484.method_23317(), this.field_6484.method_23320(),
                    this.field_6484.method_23321());
            this.field_6483--;
        }
    }
}
