// Stand-in for Minecraft 1.21.1 MoveControl (class_1335).
package net.minecraft;

/**
 * Drives a mob toward the point its navigation asked for: for the tick after moveTo, the mob's horizontal velocity
 * points at the target at MOVEMENT_SPEED x speed (never overshooting), with a jump to step up when it walks into a
 * wall on the ground. Once no move is asked for, its own walking stops as soon as it stands on the ground.
 */
public class class_1335 {
    protected final class_1308 field_6371;
    protected double field_6370;
    protected double field_6369;
    protected double field_6367;
    protected double field_6372;
    /** Host-side: a moveTo is waiting for the next tick (Minecraft's MOVE_TO state). */
    boolean moveRequested;
    /** Host-side: the mob's walking has set its velocity and has not been stopped yet. */
    boolean walking;

    public class_1335(class_1308 entity) {
        this.field_6371 = entity;
    }

    public void method_6239(double x, double y, double z, double speed) {
        this.field_6370 = x;
        this.field_6369 = y;
        this.field_6367 = z;
        this.field_6372 = speed;
        this.moveRequested = true;
    }

    public void method_6240() {
        class_243 velocity = this.field_6371.method_18798();
        if (!this.moveRequested) {
            if (this.walking && velocity.field_1351 <= 0.0 && this.field_6371.method_24828()) {
                this.field_6371.method_18800(0.0, velocity.field_1351, 0.0);
                this.walking = false;
            }
            return;
        }
        this.moveRequested = false;
        double dx = this.field_6370 - this.field_6371.method_23317();
        double dz = this.field_6367 - this.field_6371.method_23321();
        double distance = Math.sqrt(dx * dx + dz * dz);
        double vy = velocity.field_1351;
        if (this.field_6371.field_5976 && this.field_6371.method_24828()) {
            vy = 0.42;
        }
        if (distance < 1.0E-4) {
            this.field_6371.method_18800(0.0, vy, 0.0);
            this.walking = false;
            return;
        }
        double v = Math.min(this.field_6371.method_45325(class_5134.field_23719) * this.field_6372, distance);
        this.field_6371.method_18800(dx / distance * v, vy, dz / distance * v);
        this.walking = true;
        float yaw = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
        this.field_6371.method_36456(this.method_6238(this.field_6371.method_36454(), yaw, 90.0F));
    }

    /** wrapDegrees: turns from an angle toward another by at most max degrees */
    protected float method_6238(float from, float to, float max) {
        float delta = Math.max(-max, Math.min(max, class_3532.method_15393(to - from)));
        return class_3532.method_15393(from + delta);
    }
}
