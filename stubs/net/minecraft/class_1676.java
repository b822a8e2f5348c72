// Stand-in for Minecraft 1.21.1 ProjectileEntity (class_1676).
package net.minecraft;

import java.util.UUID;

/**
 * A projectile: has an owner, is aimed with setVelocity(x, y, z, speed, divergence), and on each step of its flight
 * hits the first living entity (not its owner until it has left it) or solid block on its path, which calls
 * onCollision → onEntityHit / onBlockHit.
 */
public abstract class class_1676 extends class_1297 implements class_8046 {
    private UUID ownerUuid;
    private class_1297 owner;
    private boolean leftOwner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    public void method_7432(class_1297 entity) {
        this.owner = entity;
        this.ownerUuid = entity == null ? null : entity.method_5667();
    }

    @Override
    public class_1297 method_24921() {
        if (this.owner != null && !this.owner.method_31481()) {
            return this.owner;
        }
        if (this.ownerUuid != null && this.method_37908() instanceof class_3218 world) {
            this.owner = world.method_14190(this.ownerUuid);
            return this.owner;
        }
        return null;
    }

    @Override
    public void method_5773() {
        if (!this.leftOwner) {
            this.leftOwner = this.hasLeftOwner();
        }
        super.method_5773();
    }

    private boolean hasLeftOwner() {
        class_1297 entity = this.method_24921();
        if (entity == null) {
            return true;
        }
        class_238 path = this.method_5829().method_18804(this.method_18798()).method_1014(1.0);
        return !entity.method_5829().method_994(path);
    }

    /** setVelocity: along (x, y, z) at the given speed, spread by the divergence */
    public void method_7485(double x, double y, double z, float speed, float divergence) {
        class_243 direction = new class_243(x, y, z).method_1029();
        // The spread here is Gaussian, 0.0075 per unit of divergence, unlike Minecraft, which adds
        // a triangular random value of 0.0172275 times the divergence on each axis.
        class_243 velocity = direction.method_1031(this.field_5974.method_43059() * 0.0075 * divergence,
                this.field_5974.method_43059() * 0.0075 * divergence, this.field_5974.method_43059() * 0.0075 * divergence)
                .method_1021(speed);
        this.method_18799(velocity);
        double horizontal = Math.sqrt(velocity.field_1352 * velocity.field_1352 + velocity.field_1350 * velocity.field_1350);
        this.method_36456((float) Math.toDegrees(Math.atan2(velocity.field_1352, velocity.field_1350)));
        this.method_36457((float) Math.toDegrees(Math.atan2(velocity.field_1351, horizontal)));
    }

    /** canHit: living, alive, not a spectator, and not the owner while still leaving it */
    protected boolean method_26958(class_1297 entity) {
        if (!(entity instanceof class_1309) || !entity.method_5805() || entity.method_7325()) {
            return false;
        }
        // Only living entities can be hit here, unlike Minecraft, which also accepts other
        // entities that take projectile hits and ignores anything riding with the owner.
        return this.leftOwner || entity != this.method_24921();
    }

    /** onCollision: dispatches to onEntityHit or onBlockHit */
    protected void method_7488(class_239 hitResult) {
        class_239.class_240 type = hitResult.method_17783();
        if (type == class_239.class_240.field_1331) {
            this.method_7454((class_3966) hitResult);
        } else if (type == class_239.class_240.field_1332) {
            this.method_24920((class_3965) hitResult);
        }
    }

    protected void method_7454(class_3966 entityHitResult) {
    }

    protected void method_24920(class_3965 blockHitResult) {
    }

    /**
     * Host-only: one step of flight. The first hit on the path from here to here + velocity (an entity the projectile
     * can hit, or a solid block) goes to onCollision; then block collision hooks; then it moves, slows (x0.99) and falls
     * by its gravity.
     */
    protected void flyAndCollide() {
        class_239 hit = this.findHit();
        if (hit != null) {
            this.method_7488(hit);
        }
        if (this.method_31481()) {
            return;
        }
        this.method_5852();
        if (this.method_31481()) {
            return;
        }
        class_243 v = this.method_18798();
        double x = this.method_23317() + v.field_1352;
        double y = this.method_23318() + v.field_1351;
        double z = this.method_23321() + v.field_1350;
        // Drag is always 0.99 here, unlike Minecraft, where an arrow in water slows by its water
        // drag instead.
        this.method_18800(v.field_1352 * 0.99, v.field_1351 * 0.99 - this.getFinalGravity(), v.field_1350 * 0.99);
        this.method_5814(x, y, z);
    }

    private class_239 findHit() {
        class_243 start = this.method_19538();
        class_243 v = this.method_18798();
        double length = v.method_1033();
        int steps = Math.max(1, (int) Math.ceil(length / 0.1));
        class_3965 blockHit = null;
        double blockT = 1.0;
        class_2338 previous = class_2338.method_49638(start);
        for (int i = 1; i <= steps && blockHit == null; i++) {
            double t = (double) i / steps;
            class_243 point = start.method_1019(v.method_1021(t));
            class_2338 pos = class_2338.method_49638(point);
            // Only whole solid blocks stop the projectile here, sampled every 0.1 of the path,
            // unlike Minecraft, which ray-casts against each block's collision shape, so slabs,
            // fences and similar shapes are hit by their real outlines.
            if (!pos.equals(previous) && this.method_37908().method_8320(pos).method_51367()) {
                blockHit = new class_3965(point, faceHit(previous, pos), pos, false);
                blockT = t;
            }
            previous = pos;
        }
        class_1297 closest = null;
        double closestT = blockT;
        class_238 reach = this.method_5829().method_18804(v).method_1014(1.0);
        for (class_1297 entity : this.method_37908().method_8333(this, reach, this::method_26958)) {
            double t = intersect(entity.method_5829().method_1014(0.3), start, v);
            if (t >= 0.0 && t <= closestT) {
                closestT = t;
                closest = entity;
            }
        }
        if (closest != null) {
            return new class_3966(closest, start.method_1019(v.method_1021(closestT)));
        }
        return blockHit;
    }

    /** The face of the block at pos entered when moving from the block at previous. */
    private static class_2350 faceHit(class_2338 previous, class_2338 pos) {
        if (pos.method_10264() != previous.method_10264()) {
            return pos.method_10264() < previous.method_10264() ? class_2350.field_11036 : class_2350.field_11033;
        }
        if (pos.method_10263() != previous.method_10263()) {
            return pos.method_10263() > previous.method_10263() ? class_2350.field_11039 : class_2350.field_11034;
        }
        return pos.method_10260() > previous.method_10260() ? class_2350.field_11043 : class_2350.field_11035;
    }

    /** Where (0..1) the segment start..start+delta enters the box, or -1. */
    private static double intersect(class_238 box, class_243 start, class_243 delta) {
        double[] origin = {start.field_1352, start.field_1351, start.field_1350};
        double[] direction = {delta.field_1352, delta.field_1351, delta.field_1350};
        double[] min = {box.field_1323, box.field_1322, box.field_1321};
        double[] max = {box.field_1320, box.field_1325, box.field_1324};
        double enter = 0.0;
        double exit = 1.0;
        for (int axis = 0; axis < 3; axis++) {
            if (Math.abs(direction[axis]) < 1.0E-12) {
                if (origin[axis] < min[axis] || origin[axis] > max[axis]) {
                    return -1.0;
                }
                continue;
            }
            double t1 = (min[axis] - origin[axis]) / direction[axis];
            double t2 = (max[axis] - origin[axis]) / direction[axis];
            enter = Math.max(enter, Math.min(t1, t2));
            exit = Math.min(exit, Math.max(t1, t2));
            if (enter > exit) {
                return -1.0;
            }
        }
        return enter;
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        if (this.ownerUuid != null) {
            // The owner is stored as a UUID string here, unlike Minecraft, which writes it as an
            // int-array UUID.
            nbt.method_10582("Owner", this.ownerUuid.toString());
        }
        nbt.method_10556("LeftOwner", this.leftOwner);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        if (nbt.method_10545("Owner")) {
            this.ownerUuid = UUID.fromString(nbt.method_10558("Owner"));
            this.owner = null;
        }
        this.leftOwner = nbt.method_10577("LeftOwner");
    }
}
