// Stand-in for Minecraft 1.21.1 ProjectileAttackGoal (class_1381).
package net.minecraft;

import java.util.EnumSet;

/**
 * Ranged attack for a RangedAttackMob: closes in until the target is within range and has been in sight for 5
 * ticks, looks at it, and at each interval (scaled between min and max by distance / range) calls
 * shootAt(target, pullProgress) while the target is in range and in sight.
 */
public class class_1381 extends class_1352 {
    private final class_1308 field_6583;
    private final class_1603 field_6582;
    private class_1309 field_6580;
    private int field_6581 = -1;
    private final double field_6586;
    private int field_6579;
    private final int field_6578;
    private final int field_6577;
    private final float field_6585;
    private final float field_6584;

    public class_1381(class_1603 mob, double mobSpeed, int intervalTicks, float maxShootRange) {
        if (!(mob instanceof class_1308 mobEntity)) {
            throw new IllegalArgumentException("ProjectileAttackGoal requires Mob implements RangedAttackMob");
        }
        this.field_6582 = mob;
        this.field_6583 = mobEntity;
        this.field_6586 = mobSpeed;
        this.field_6578 = intervalTicks;
        this.field_6577 = intervalTicks;
        this.field_6585 = maxShootRange;
        this.field_6584 = maxShootRange * maxShootRange;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        class_1309 target = this.field_6583.method_5968();
        if (target != null && target.method_5805()) {
            this.field_6580 = target;
            return true;
        }
        return false;
    }

    @Override
    public boolean method_6266() {
        return this.method_6264() || (this.field_6580 != null && this.field_6580.method_5805()
                && !this.field_6583.method_5942().method_6357());
    }

    @Override
    public void method_6270() {
        this.field_6580 = null;
        this.field_6579 = 0;
        this.field_6581 = -1;
    }

    @Override
    public void method_6268() {
        class_1309 target = this.field_6580;
        if (target == null) {
            return;
        }
        double distanceSq = this.field_6583.method_5858(target);
        boolean canSee = this.field_6583.method_6057(target);
        this.field_6579 = canSee ? this.field_6579 + 1 : 0;
        boolean inRange = distanceSq <= this.field_6584;
        if (inRange && this.field_6579 >= 5) {
            this.field_6583.method_5942().method_6340();
        } else {
            this.field_6583.method_5942().method_6335(target, this.field_6586);
        }
        this.field_6583.method_5988().method_6226(target, 30.0F, 30.0F);
        float distanceFactor = (float) Math.sqrt(distanceSq) / this.field_6585;
        if (--this.field_6581 == 0) {
            // Out of sight or out of range, the countdown is set to 1, so the shot is tried again
            // next tick. Minecraft checks only sight here and returns with the countdown at 0, so
            // on the next tick it drops below zero and a new interval is worked out.
            if (!canSee || !inRange) {
                this.field_6581 = 1;
                return;
            }
            float pullProgress = Math.max(0.1F, Math.min(1.0F, distanceFactor));
            this.field_6582.method_7105(target, pullProgress);
            this.field_6581 = this.interval(distanceFactor);
        } else if (this.field_6581 < 0) {
            this.field_6581 = this.interval(distanceFactor);
        }
    }

    private int interval(float distanceFactor) {
        return Math.max(1, (int) Math.floor(distanceFactor * (this.field_6577 - this.field_6578) + this.field_6578));
    }
}
