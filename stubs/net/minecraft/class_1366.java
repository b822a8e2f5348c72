// Stand-in for Minecraft 1.21.1 MeleeAttackGoal (class_1366).
package net.minecraft;

import java.util.EnumSet;

/**
 * Walks the mob to its target (re-aiming every few ticks as the target moves) and, when the target is within reach
 * and in sight, swings and attacks it through tryAttack, at most once every 20 ticks.
 */
public class class_1366 extends class_1352 {
    protected final class_1314 field_6503;
    private final double field_6500;
    private double field_6508;
    private double field_6507;
    private double field_6506;
    private int field_6501;
    private int field_24667;
    private final int field_6504 = 20;
    private long field_19200;

    /**
     * pauseWhenMobIdle is ignored in this stub; in Minecraft it decides whether the goal keeps
     * running once navigation is idle and whether re-aiming needs sight of the target.
     */
    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
        this.field_6503 = mob;
        this.field_6500 = speed;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        long time = this.field_6503.method_37908().method_8510();
        if (time >= this.field_19200 && time - this.field_19200 < 20L) {
            return false;
        }
        this.field_19200 = time;
        class_1309 target = this.field_6503.method_5968();
        // Any living target starts the goal here; Minecraft also needs a path to the target, or
        // the target already within attack range.
        return target != null && target.method_5805();
    }

    @Override
    public boolean method_6266() {
        class_1309 target = this.field_6503.method_5968();
        // Creative-mode players are not dropped here, unlike Minecraft, which stops chasing both
        // spectator and creative players.
        if (target == null || !target.method_5805() || target.method_7325()) {
            return false;
        }
        return !this.field_6503.method_5942().method_6357() || this.isInAttackRange(target);
    }

    @Override
    public void method_6269() {
        class_1309 target = this.field_6503.method_5968();
        if (target != null) {
            this.field_6503.method_5942().method_6335(target, this.field_6500);
        }
        this.field_6501 = 0;
        this.field_24667 = 0;
    }

    @Override
    public void method_6270() {
        class_1309 target = this.field_6503.method_5968();
        if (target != null && target.method_7325()) {
            this.field_6503.method_5980(null);
        }
        this.field_6503.method_5942().method_6340();
    }

    @Override
    public void method_6268() {
        class_1309 target = this.field_6503.method_5968();
        if (target == null) {
            return;
        }
        this.field_6503.method_5988().method_6226(target, 30.0F, 30.0F);
        this.field_6501 = Math.max(this.field_6501 - 1, 0);
        if (this.field_6501 <= 0) {
            double mx = target.method_23317() - this.field_6508;
            double my = target.method_23318() - this.field_6507;
            double mz = target.method_23321() - this.field_6506;
            boolean targetMoved = mx * mx + my * my + mz * mz >= 1.0;
            if (targetMoved || this.field_6503.method_5942().method_6357()
                    || this.field_6503.method_59922().method_43057() < 0.05F) {
                this.field_6508 = target.method_23317();
                this.field_6507 = target.method_23318();
                this.field_6506 = target.method_23321();
                this.field_6501 = 4 + this.field_6503.method_59922().method_43048(7);
                double distance = this.field_6503.method_5858(target);
                if (distance > 1024.0) {
                    this.field_6501 += 10;
                } else if (distance > 256.0) {
                    this.field_6501 += 5;
                }
                if (!this.isInAttackRange(target)) {
                    this.field_6503.method_5942().method_6335(target, this.field_6500);
                }
            }
        }
        this.field_24667 = Math.max(this.field_24667 - 1, 0);
        this.method_6288(target);
    }

    /** attack: swings and tryAttack when canAttack, then waits the cooldown */
    protected void method_6288(class_1309 target) {
        if (this.method_53715(target)) {
            this.field_24667 = this.field_6504;
            this.field_6503.method_6104(class_1268.field_5808);
            this.field_6503.method_6121(target);
        }
    }

    /** canAttack: cooled down, in reach and in sight */
    protected boolean method_53715(class_1309 target) {
        return this.field_24667 <= 0 && this.isInAttackRange(target) && this.field_6503.method_6057(target);
    }

    /**
     * Host-side reach test: the target's box touches the mob's box widened by 0.83 blocks sideways (Minecraft's
     * attack box).
     */
    private boolean isInAttackRange(class_1309 target) {
        class_238 reach = this.field_6503.method_5829();
        class_238 box = target.method_5829();
        double grow = Math.sqrt(2.04) - 0.6;
        return box.field_1320 > reach.field_1323 - grow && box.field_1323 < reach.field_1320 + grow
                && box.field_1324 > reach.field_1321 - grow && box.field_1321 < reach.field_1324 + grow
                && box.field_1325 > reach.field_1322 && box.field_1322 < reach.field_1325;
    }
}
