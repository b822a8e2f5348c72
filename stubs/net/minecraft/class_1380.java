// Stand-in for Minecraft 1.21.1 BowAttackGoal (class_1380).
package net.minecraft;

import java.util.EnumSet;

/**
 * Bow attack: walks toward the target until it is within range and has been seen for a second, then draws for 20
 * ticks and calls shootAt(target, pullProgress) while the target is in range and in sight; waits attackInterval
 * ticks between shots.
 */
public class class_1380<T extends class_1588 & class_1603> extends class_1352 {
    private final T field_6576;
    private final double field_6569;
    private final int field_6575;
    private final float field_6570;
    private int field_6574 = -1;
    private int field_6572;
    private int drawTicks;

    public class_1380(T actor, double speed, int attackInterval, float range) {
        this.field_6576 = actor;
        this.field_6569 = speed;
        this.field_6575 = attackInterval;
        this.field_6570 = range * range;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        class_1309 target = this.field_6576.method_5968();
        // No bow is needed here; Minecraft's goal starts and continues only while the actor holds
        // a bow.
        return target != null && target.method_5805();
    }

    @Override
    public boolean method_6266() {
        return this.method_6264() || !this.field_6576.method_5942().method_6357();
    }

    @Override
    public void method_6270() {
        this.field_6572 = 0;
        this.field_6574 = -1;
        this.drawTicks = 0;
    }

    @Override
    public void method_6268() {
        class_1309 target = this.field_6576.method_5968();
        if (target == null) {
            return;
        }
        double distanceSq = this.field_6576.method_5858(target);
        boolean canSee = this.field_6576.method_6057(target);
        if (canSee != this.field_6572 > 0) {
            this.field_6572 = 0;
        }
        this.field_6572 += canSee ? 1 : -1;
        boolean inRange = distanceSq <= this.field_6570;
        // Here the actor just stops once in range and seen for 20 ticks; Minecraft's goal strafes
        // around the target and backs away when it is too close.
        if (inRange && this.field_6572 >= 20) {
            this.field_6576.method_5942().method_6340();
        } else {
            this.field_6576.method_5942().method_6335(target, this.field_6569);
        }
        this.field_6576.method_5988().method_6226(target, 30.0F, 30.0F);
        if (this.drawTicks > 0) {
            if (!canSee && this.field_6572 < -60) {
                this.drawTicks = 0;
            } else if (canSee && inRange && ++this.drawTicks > 20) {
                float seconds = (this.drawTicks - 1) / 20.0F;
                float pullProgress = Math.min(1.0F, (seconds * seconds + seconds * 2.0F) / 3.0F);
                this.field_6576.method_7105(target, pullProgress);
                this.drawTicks = 0;
                this.field_6574 = this.field_6575;
            }
        } else if (--this.field_6574 <= 0 && this.field_6572 >= -60 && inRange) {
            this.drawTicks = 1;
        }
    }
}
