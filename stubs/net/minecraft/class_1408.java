// Stand-in for Minecraft 1.21.1 EntityNavigation (class_1408).
package net.minecraft;

/**
 * Moves a mob along a straight line to its destination (no path finding): each tick while following, the mob's
 * MoveControl is told to move to the destination, until the mob is within about a block of it. A move that makes
 * less than 1.5 blocks of progress in 100 ticks gives up, as Minecraft's navigation does when stuck.
 */
public abstract class class_1408 {
    protected final class_1308 field_6684;
    protected double field_6668;
    private int field_6675;
    private boolean canSwim;
    private boolean following;
    private double targetX;
    private double targetY;
    private double targetZ;
    private int pathStartTime;
    private double startX;
    private double startY;
    private double startZ;

    public class_1408(class_1308 entity, class_1937 world) {
        this.field_6684 = entity;
    }

    public boolean method_6337(double x, double y, double z, double speed) {
        this.targetX = x;
        this.targetY = y;
        this.targetZ = z;
        this.field_6668 = speed;
        this.following = true;
        this.pathStartTime = this.field_6675;
        this.startX = this.field_6684.method_23317();
        this.startY = this.field_6684.method_23318();
        this.startZ = this.field_6684.method_23321();
        return true;
    }

    /** startMovingTo(entity, speed): heads for where the entity is now */
    public boolean method_6335(class_1297 entity, double speed) {
        return this.method_6337(entity.method_23317(), entity.method_23318(), entity.method_23321(), speed);
    }

    public void method_6344(double speed) {
        this.field_6668 = speed;
    }

    public void method_6340() {
        this.following = false;
    }

    public boolean method_23966() {
        return this.following;
    }

    public boolean method_6357() {
        return !this.following;
    }

    public void method_6354(boolean canSwim) {
        this.canSwim = canSwim;
    }

    public void method_6360() {
        this.field_6675++;
        if (!this.following) {
            return;
        }
        double dx = this.targetX - this.field_6684.method_23317();
        double dy = this.targetY - this.field_6684.method_23318();
        double dz = this.targetZ - this.field_6684.method_23321();
        if (this.hasReached(dx, dy, dz)) {
            this.following = false;
            return;
        }
        if (this.field_6675 - this.pathStartTime > 100) {
            double mx = this.field_6684.method_23317() - this.startX;
            double my = this.field_6684.method_23318() - this.startY;
            double mz = this.field_6684.method_23321() - this.startZ;
            if (mx * mx + my * my + mz * mz < 2.25) {
                this.following = false;
                return;
            }
            this.pathStartTime = this.field_6675;
            this.startX = this.field_6684.method_23317();
            this.startY = this.field_6684.method_23318();
            this.startZ = this.field_6684.method_23321();
        }
        this.field_6684.method_5962().method_6239(this.targetX, this.targetY, this.targetZ, this.field_6668);
    }

    /** Host-side: whether the offset to the destination counts as arrived (ground mobs: within a block horizontally). */
    protected boolean hasReached(double dx, double dy, double dz) {
        return dx * dx + dz * dz < 1.0;
    }
}
