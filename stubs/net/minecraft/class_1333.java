// Stand-in for Minecraft 1.21.1 LookControl (class_1333).
package net.minecraft;

/**
 * Turns a mob's head (yaw) and pitch toward a point for two ticks after each lookAt, by at most the given degrees per
 * tick; without a look target the head turns back toward the body. A mob that is not walking turns its body with
 * its head.
 */
public class class_1333 {
    protected final class_1308 field_6361;
    protected float field_6359;
    protected float field_6358;
    protected int field_35103;
    protected double field_6364;
    protected double field_6363;
    protected double field_6362;

    public class_1333(class_1308 entity) {
        this.field_6361 = entity;
    }

    /** lookAt(x, y, z) with the default turn rates (10 degrees yaw, 40 pitch per tick) */
    public void method_20248(double x, double y, double z) {
        this.method_6230(x, y, z, 10.0F, 40.0F);
    }

    /** lookAt(entity, maxYawChange, maxPitchChange): at the entity's eyes */
    public void method_6226(class_1297 entity, float maxYawChange, float maxPitchChange) {
        this.method_6230(entity.method_23317(), entity.method_23320(), entity.method_23321(), maxYawChange, maxPitchChange);
    }

    public void method_6230(double x, double y, double z, float maxYawChange, float maxPitchChange) {
        this.field_6364 = x;
        this.field_6363 = y;
        this.field_6362 = z;
        this.field_6359 = maxYawChange;
        this.field_6358 = maxPitchChange;
        this.field_35103 = 2;
    }

    public void method_6231() {
        class_1308 mob = this.field_6361;
        if (this.field_35103 > 0) {
            this.field_35103--;
            double dx = this.field_6364 - mob.method_23317();
            double dy = this.field_6363 - mob.method_23320();
            double dz = this.field_6362 - mob.method_23321();
            double horizontal = Math.sqrt(dx * dx + dz * dz);
            if (Math.abs(dy) > 1.0E-5 || horizontal > 1.0E-5) {
                float yaw = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
                float pitch = (float) -(Math.atan2(dy, horizontal) * 180.0 / Math.PI);
                mob.method_5847(this.method_6229(mob.method_5791(), yaw, this.field_6359));
                mob.method_36457(this.method_6229(mob.method_36455(), pitch, this.field_6358));
            }
        } else {
            mob.method_5847(this.method_6229(mob.method_5791(), mob.method_36454(), 10.0F));
        }
        if (mob.method_5942().method_6357()) {
            mob.method_36456(this.method_6229(mob.method_36454(), mob.method_5791(), 10.0F));
        }
    }

    /** changeAngle: from an angle toward another by at most max degrees */
    protected float method_6229(float from, float to, float max) {
        float delta = Math.max(-max, Math.min(max, class_3532.method_15393(to - from)));
        return from + delta;
    }
}
