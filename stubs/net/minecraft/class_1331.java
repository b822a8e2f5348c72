// Stand-in for Minecraft 1.21.1 FlightMoveControl (class_1331).
package net.minecraft;

/**
 * Flyer movement: while a move is asked for the mob flies straight at the target in three dimensions without
 * gravity (FLYING_SPEED x speed in the air, MOVEMENT_SPEED x speed on the ground); when none is, it stops and
 * hovers, and falls again unless built with noGravity.
 */
public class class_1331 extends class_1335 {
    private final int field_20349;
    private final boolean field_20350;

    public class_1331(class_1308 entity, int maxPitchChange, boolean noGravity) {
        super(entity);
        this.field_20349 = maxPitchChange;
        this.field_20350 = noGravity;
    }

    @Override
    public void method_6240() {
        if (!this.moveRequested) {
            if (!this.field_20350) {
                this.field_6371.method_5875(false);
            }
            if (this.walking) {
                this.field_6371.method_18800(0.0, 0.0, 0.0);
                this.walking = false;
            }
            return;
        }
        this.moveRequested = false;
        this.field_6371.method_5875(true);
        double dx = this.field_6370 - this.field_6371.method_23317();
        double dy = this.field_6369 - this.field_6371.method_23318();
        double dz = this.field_6367 - this.field_6371.method_23321();
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (distance < 1.0E-4) {
            this.field_6371.method_18800(0.0, 0.0, 0.0);
            this.walking = false;
            return;
        }
        double base = this.field_6371.method_24828()
                ? this.field_6371.method_45325(class_5134.field_23719)
                : this.field_6371.method_45325(class_5134.field_23720);
        double v = Math.min(base * this.field_6372, distance);
        this.field_6371.method_18800(dx / distance * v, dy / distance * v, dz / distance * v);
        this.walking = true;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        float yaw = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
        this.field_6371.method_36456(this.method_6238(this.field_6371.method_36454(), yaw, 90.0F));
        if (Math.abs(dy) > 1.0E-5 || horizontal > 1.0E-5) {
            float pitch = (float) -(Math.atan2(dy, horizontal) * 180.0 / Math.PI);
            this.field_6371.method_36457(this.method_6238(this.field_6371.method_36455(), pitch, this.field_20349));
        }
    }
}
