// Stand-in for Minecraft 1.21.1 FleeEntityGoal (class_1338).
package net.minecraft;

import java.util.EnumSet;

/**
 * Runs from the nearest entity of the given class within the flee distance (spectators ignored): navigates to a point
 * 16 blocks straight away from it, at the fast speed while it is within 7 blocks, else the slow speed.
 */
public class class_1338<T extends class_1309> extends class_1352 {
    protected final class_1314 field_6391;
    private final double field_6385;
    private final double field_6395;
    protected T field_6390;
    protected final float field_6386;
    protected final class_1408 field_6394;
    protected final Class<T> field_6392;
    private double fleeX;
    private double fleeY;
    private double fleeZ;

    public class_1338(class_1314 mob, Class<T> fleeFromType, float distance, double slowSpeed, double fastSpeed) {
        this.field_6391 = mob;
        this.field_6392 = fleeFromType;
        this.field_6386 = distance;
        this.field_6385 = slowSpeed;
        this.field_6395 = fastSpeed;
        this.field_6394 = mob.method_5942();
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        double x = this.field_6391.method_23317();
        double y = this.field_6391.method_23318();
        double z = this.field_6391.method_23321();
        double range = this.field_6386;
        class_238 box = new class_238(x - range, y - 3.0, z - range, x + range, y + 3.0 + 2.0, z + range);
        this.field_6390 = null;
        double best = range * range;
        for (T entity : this.field_6391.method_37908().method_8390(this.field_6392, box, e -> true)) {
            if (entity == this.field_6391 || !entity.method_5805() || entity.method_7325()) {
                continue;
            }
            double distance = this.field_6391.method_5858(entity);
            if (distance <= best) {
                best = distance;
                this.field_6390 = entity;
            }
        }
        if (this.field_6390 == null) {
            return false;
        }
        double awayX = x - this.field_6390.method_23317();
        double awayZ = z - this.field_6390.method_23321();
        double length = Math.sqrt(awayX * awayX + awayZ * awayZ);
        if (length < 1.0E-4) {
            double angle = this.field_6391.method_59922().method_43058() * Math.PI * 2.0;
            awayX = Math.cos(angle);
            awayZ = Math.sin(angle);
            length = 1.0;
        }
        // The flee point is always 16 blocks straight away here; Minecraft's goal picks a random
        // reachable point away from the threat and does not start if it finds none or the path
        // leads closer to it.
        this.fleeX = x + awayX / length * 16.0;
        this.fleeY = y;
        this.fleeZ = z + awayZ / length * 16.0;
        return true;
    }

    @Override
    public boolean method_6266() {
        return !this.field_6394.method_6357();
    }

    @Override
    public void method_6269() {
        this.field_6394.method_6337(this.fleeX, this.fleeY, this.fleeZ, this.field_6385);
    }

    @Override
    public void method_6270() {
        this.field_6390 = null;
    }

    @Override
    public void method_6268() {
        if (this.field_6390 != null && this.field_6391.method_5858(this.field_6390) < 49.0) {
            this.field_6394.method_6344(this.field_6395);
        } else {
            this.field_6394.method_6344(this.field_6385);
        }
    }
}
