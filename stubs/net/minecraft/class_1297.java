// Stand-in for Minecraft 1.21.1 Entity (class_1297).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

/**
 * An entity in a world: id, UUID, type, position, velocity, rotation, box (from the type's size), age, fire, removal,
 * data tracker and attachments. Movement with plain block collision (solid blocks stop it) is {@link #moveBy}; it calls
 * the blocks' collision and stepped-on hooks. Players within the type's tracking range are told when they start and
 * stop tracking the entity (boss bars use it).
 */
public abstract class class_1297 implements class_1275, class_5568, class_2165, AttachmentTarget {
    private static final AtomicInteger CURRENT_ID = new AtomicInteger();
    private static final double EPSILON = 1.0E-7;

    private final class_1299<?> field_5961;
    private class_1937 field_6002;
    private int field_5986 = CURRENT_ID.incrementAndGet();
    protected UUID field_6021 = UUID.randomUUID();
    protected final class_5819 field_5974 = class_5819.method_43047();
    protected final class_2945 field_6011;
    /** age: ticks lived (counted by the entity's own tick) */
    public int field_6012;
    public boolean field_5960;
    public boolean field_5976;
    public float field_6017;
    private double x;
    private double y;
    private double z;
    private class_243 field_18276 = class_243.field_1353;
    private float yaw;
    private float pitch;
    private float headYaw;
    private class_238 boundingBox;
    private boolean onGround;
    private int fireTicks;
    private boolean noGravity;
    private boolean sprinting;
    private boolean silent;
    private class_5529 removalReason;
    private class_2561 customName;
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    private final Set<class_3222> trackingPlayers = new LinkedHashSet<>();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.field_5961 = type;
        this.field_6002 = world;
        // Only the subclass's values go into the builder here, unlike Minecraft, which first adds
        // the entity's own tracked values (flags, air, custom name, silent, no gravity, pose,
        // frozen ticks).
        class_2945.class_9222 builder = new class_2945.class_9222(this);
        this.method_5693(builder);
        this.field_6011 = builder.method_56911();
        this.method_5814(0.0, 0.0, 0.0);
    }

    /** initDataTracker: the entity declares its tracked values with their defaults */
    protected abstract void method_5693(class_2945.class_9222 builder);

    protected abstract void method_5749(class_2487 nbt);

    protected abstract void method_5652(class_2487 nbt);

    @Override
    public Map<AttachmentType<?>, Object> fabric_getAttachments() {
        return this.attachments;
    }

    public class_1299<?> method_5864() {
        return this.field_5961;
    }

    public class_1937 method_37908() {
        return this.field_6002;
    }

    public class_8109 method_48923() {
        return this.field_6002.method_48963();
    }

    @Override
    public int method_5628() {
        return this.field_5986;
    }

    @Override
    public UUID method_5667() {
        return this.field_6021;
    }

    public void method_5826(UUID uuid) {
        this.field_6021 = uuid;
    }

    public class_5819 method_59922() {
        return this.field_5974;
    }

    /** getName: the custom name, else the type's name */
    @Override
    public class_2561 method_5477() {
        return this.customName != null ? this.customName : this.method_23315();
    }

    protected class_2561 method_23315() {
        return this.field_5961.method_5897();
    }

    @Override
    public class_2561 method_5797() {
        return this.customName;
    }

    @Override
    public boolean method_16914() {
        return this.customName != null;
    }

    public void method_5665(class_2561 name) {
        this.customName = name;
    }

    public final double method_23317() {
        return this.x;
    }

    public final double method_23318() {
        return this.y;
    }

    public final double method_23321() {
        return this.z;
    }

    public final class_243 method_19538() {
        return new class_243(this.x, this.y, this.z);
    }

    @Override
    public class_2338 method_24515() {
        return class_2338.method_49637(this.x, this.y, this.z);
    }

    public int method_31477() {
        return (int) Math.floor(this.x);
    }

    public int method_31479() {
        return (int) Math.floor(this.z);
    }

    public class_1923 method_31476() {
        return new class_1923(this.method_31477() >> 4, this.method_31479() >> 4);
    }

    public float method_17681() {
        return this.field_5961.method_17685();
    }

    public float method_17682() {
        return this.field_5961.method_17686();
    }

    public float method_5751() {
        return this.field_5961.getEyeHeight();
    }

    public final double method_23320() {
        return this.y + this.method_5751();
    }

    public final class_243 method_33571() {
        return new class_243(this.x, this.method_23320(), this.z);
    }

    @Override
    public final class_238 method_5829() {
        return this.boundingBox;
    }

    /** calculateBoundingBox: the type's width and height around the feet position */
    protected class_238 method_33332() {
        double half = this.method_17681() / 2.0;
        return new class_238(this.x - half, this.y, this.z - half, this.x + half, this.y + this.method_17682(), this.z + half);
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.boundingBox = this.method_33332();
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.method_5814(x, y, z);
        this.method_36456(yaw);
        this.method_36457(pitch);
    }

    public void method_5859(double destX, double destY, double destZ) {
        this.method_5808(destX, destY, destZ, this.yaw, this.pitch);
    }

    public float method_36454() {
        return this.yaw;
    }

    public void method_36456(float yaw) {
        if (Float.isFinite(yaw)) {
            // The yaw is reduced modulo 360 here, unlike Minecraft's setYaw, which stores a finite
            // yaw as given.
            this.yaw = yaw % 360.0F;
        }
    }

    public float method_36455() {
        return this.pitch;
    }

    public void method_36457(float pitch) {
        if (Float.isFinite(pitch)) {
            this.pitch = Math.max(-90.0F, Math.min(90.0F, pitch % 360.0F));
        }
    }

    public float method_5791() {
        return this.headYaw;
    }

    public void method_5847(float headYaw) {
        this.headYaw = headYaw;
    }

    /** getRotationVector: the unit look vector from pitch and yaw */
    public final class_243 method_5720() {
        return rotationVector(this.pitch, this.yaw);
    }

    public class_243 method_5828(float tickDelta) {
        // tickDelta is ignored and the current rotation is used, unlike Minecraft, which
        // interpolates from the previous tick's rotation.
        return rotationVector(this.pitch, this.yaw);
    }

    private static class_243 rotationVector(float pitch, float yaw) {
        double p = Math.toRadians(pitch);
        double w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public float method_5739(class_1297 entity) {
        return (float) Math.sqrt(this.method_5858(entity));
    }

    public double method_5858(class_1297 entity) {
        return this.method_5649(entity.x, entity.y, entity.z);
    }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x;
        double dy = this.y - y;
        double dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** shouldRender: within 64 x the box size */
    public boolean method_5640(double distance) {
        class_238 box = this.boundingBox;
        double size = (box.method_17939() + box.method_17940() + box.method_17941()) / 3.0;
        // A size of zero is also taken as 1, and no render-distance multiplier applies, unlike
        // Minecraft, which replaces only NaN and scales by that multiplier.
        if (Double.isNaN(size) || size == 0.0) {
            size = 1.0;
        }
        size *= 64.0;
        return distance < size * size;
    }

    public class_243 method_18798() {
        return this.field_18276;
    }

    public void method_18799(class_243 velocity) {
        this.field_18276 = velocity;
    }

    public void method_18800(double x, double y, double z) {
        this.method_18799(new class_243(x, y, z));
    }

    public void method_5762(double deltaX, double deltaY, double deltaZ) {
        this.method_18800(this.field_18276.field_1352 + deltaX, this.field_18276.field_1351 + deltaY, this.field_18276.field_1350 + deltaZ);
    }

    public boolean method_24828() {
        return this.onGround;
    }

    public boolean method_5740() {
        return this.noGravity;
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    /** getGravity: blocks per tick per tick this kind of entity falls with (none for a plain entity) */
    protected double method_7490() {
        return 0.0;
    }

    /** Host: the gravity that applies now (none with hasNoGravity), as Minecraft's getFinalGravity. */
    public final double getFinalGravity() {
        return this.method_5740() ? 0.0 : this.method_7490();
    }

    public boolean method_5624() {
        return this.sprinting;
    }

    public void method_5728(boolean sprinting) {
        this.sprinting = sprinting;
    }

    /**
     * Host-only (Minecraft's move(MovementType.SELF, movement)): moves by the given offset; solid blocks (state isSolid)
     * stop the move along each axis (y first, then x, then z). Sets horizontalCollision and on-ground, zeroes the
     * velocity along blocked axes, handles falling, then calls the stepped-on hook of the block under the feet (when on
     * the ground) and the collision hook of every block the box overlaps. With noClip it just moves.
     */
    protected void moveBy(double dx, double dy, double dz) {
        if (this.field_5960) {
            this.method_5814(this.x + dx, this.y + dy, this.z + dz);
            this.field_5976 = false;
            this.onGround = false;
            return;
        }
        class_238 box = this.boundingBox;
        double my = this.clip(box, 1, dy);
        box = box.method_989(0.0, my, 0.0);
        // X is always resolved before Z here, unlike Minecraft, which resolves Z first when the Z
        // offset is larger. Every solid block counts as a full cube and the entity never steps up,
        // unlike Minecraft, which uses collision shapes and the step height.
        double mx = this.clip(box, 0, dx);
        box = box.method_989(mx, 0.0, 0.0);
        double mz = this.clip(box, 2, dz);
        boolean collidedX = mx != dx;
        boolean collidedZ = mz != dz;
        boolean collidedY = my != dy;
        this.field_5976 = collidedX || collidedZ;
        this.onGround = collidedY && dy < 0.0;
        this.method_5814(this.x + mx, this.y + my, this.z + mz);
        if (collidedX || collidedY || collidedZ) {
            class_243 v = this.field_18276;
            // The vertical velocity is zeroed directly, unlike Minecraft, which calls the block's
            // landing hook so that slime and beds can bounce.
            this.method_18800(collidedX ? 0.0 : v.field_1352, collidedY ? 0.0 : v.field_1351, collidedZ ? 0.0 : v.field_1350);
        }
        class_2338 steppingPos = this.method_23312();
        class_2680 steppingState = this.field_6002.method_8320(steppingPos);
        this.method_5623(my, this.onGround, steppingState, steppingPos);
        if (this.method_31481()) {
            return;
        }
        if (this.onGround) {
            steppingState.method_26204().method_9591(this.field_6002, steppingPos, steppingState, this);
        }
        this.method_5852();
    }

    /** How far the box can move along the axis (0 x, 1 y, 2 z) before a solid block stops it. */
    private double clip(class_238 box, int axis, double d) {
        if (d == 0.0) {
            return 0.0;
        }
        double minX = box.field_1323;
        double minY = box.field_1322;
        double minZ = box.field_1321;
        double maxX = box.field_1320;
        double maxY = box.field_1325;
        double maxZ = box.field_1324;
        int x0 = (int) Math.floor(minX + (axis == 0 ? Math.min(d, 0.0) : 0.0));
        int x1 = (int) Math.floor(maxX + (axis == 0 ? Math.max(d, 0.0) : 0.0));
        int y0 = (int) Math.floor(minY + (axis == 1 ? Math.min(d, 0.0) : 0.0));
        int y1 = (int) Math.floor(maxY + (axis == 1 ? Math.max(d, 0.0) : 0.0));
        int z0 = (int) Math.floor(minZ + (axis == 2 ? Math.min(d, 0.0) : 0.0));
        int z1 = (int) Math.floor(maxZ + (axis == 2 ? Math.max(d, 0.0) : 0.0));
        for (int bx = x0; bx <= x1; bx++) {
            if (axis != 0 && !(bx + 1 > minX + EPSILON && bx < maxX - EPSILON)) {
                continue;
            }
            for (int by = y0; by <= y1; by++) {
                if (axis != 1 && !(by + 1 > minY + EPSILON && by < maxY - EPSILON)) {
                    continue;
                }
                for (int bz = z0; bz <= z1; bz++) {
                    if (axis != 2 && !(bz + 1 > minZ + EPSILON && bz < maxZ - EPSILON)) {
                        continue;
                    }
                    double lo = axis == 0 ? bx : axis == 1 ? by : bz;
                    double boxMin = axis == 0 ? minX : axis == 1 ? minY : minZ;
                    double boxMax = axis == 0 ? maxX : axis == 1 ? maxY : maxZ;
                    boolean ahead = d > 0.0 ? lo >= boxMax - EPSILON && lo - boxMax < d : lo + 1 <= boxMin + EPSILON && lo + 1 - boxMin > d;
                    if (!ahead || !this.isSolidAt(bx, by, bz)) {
                        continue;
                    }
                    d = d > 0.0 ? Math.max(0.0, lo - boxMax) : Math.min(0.0, lo + 1 - boxMin);
                }
            }
        }
        return d;
    }

    private boolean isSolidAt(int x, int y, int z) {
        return this.field_6002.method_8320(new class_2338(x, y, z)).method_51367();
    }

    /** getSteppingPos: the block under the feet */
    public class_2338 method_23312() {
        // Only the block straight below the feet is used, unlike Minecraft, which prefers the
        // supporting block found during movement.
        return class_2338.method_49637(this.x, this.y - 1.0E-5, this.z);
    }

    /** fall: counts the fall distance; on landing applies fall damage (handleFallDamage) and resets it */
    protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition) {
        if (onGround) {
            if (this.field_6017 > 0.0F) {
                // Fall damage goes straight to handleFallDamage at multiplier 1 here, unlike
                // Minecraft, which calls the landed-on block's hook so that blocks such as hay,
                // slime or farmland can change it.
                this.method_5747(this.field_6017, 1.0F, this.method_48923().method_48827());
            }
            this.method_38785();
        } else if (heightDifference < 0.0) {
            this.field_6017 -= (float) heightDifference;
        }
    }

    public void method_38785() {
        this.field_6017 = 0.0F;
    }

    /** handleFallDamage: plain entities take none */
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false;
    }

    /** checkBlockCollision: the collision hook of every block the box overlaps */
    protected void method_5852() {
        class_238 box = this.boundingBox;
        int x0 = (int) Math.floor(box.field_1323 + 1.0E-5);
        int y0 = (int) Math.floor(box.field_1322 + 1.0E-5);
        int z0 = (int) Math.floor(box.field_1321 + 1.0E-5);
        int x1 = (int) Math.floor(box.field_1320 - 1.0E-5);
        int y1 = (int) Math.floor(box.field_1325 - 1.0E-5);
        int z1 = (int) Math.floor(box.field_1324 - 1.0E-5);
        for (int bx = x0; bx <= x1; bx++) {
            for (int by = y0; by <= y1; by++) {
                for (int bz = z0; bz <= z1; bz++) {
                    if (this.method_31481()) {
                        return;
                    }
                    class_2338 pos = new class_2338(bx, by, bz);
                    class_2680 state = this.field_6002.method_8320(pos);
                    if (!state.method_26215()) {
                        state.method_26178(this.field_6002, pos, this);
                    }
                }
            }
        }
    }

    /** isInsideWall: a full solid block (isSolidBlock) at eye height */
    public boolean method_5757() {
        if (this.field_5960) {
            return false;
        }
        double half = this.method_17681() * 0.4;
        double eyeY = this.method_23320();
        int y = (int) Math.floor(eyeY);
        for (int bx = (int) Math.floor(this.x - half); bx <= (int) Math.floor(this.x + half); bx++) {
            for (int bz = (int) Math.floor(this.z - half); bz <= (int) Math.floor(this.z + half); bz++) {
                class_2338 pos = new class_2338(bx, y, bz);
                // isSolidBlock is tested at the eye block, unlike Minecraft, which tests
                // shouldSuffocate together with overlap against the block's collision shape.
                if (this.field_6002.method_8320(pos).method_26212(this.field_6002, pos)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** isTouchingWater: the box overlaps a water block */
    public boolean method_5799() {
        class_238 box = this.boundingBox;
        for (int bx = (int) Math.floor(box.field_1323); bx <= (int) Math.floor(box.field_1320 - 1.0E-7); bx++) {
            for (int by = (int) Math.floor(box.field_1322); by <= (int) Math.floor(box.field_1325 - 1.0E-7); by++) {
                for (int bz = (int) Math.floor(box.field_1321); bz <= (int) Math.floor(box.field_1324 - 1.0E-7); bz++) {
                    // Only the water block counts here, unlike Minecraft, which counts any water
                    // fluid, waterlogged blocks included, up to its surface height.
                    if (this.field_6002.method_8320(new class_2338(bx, by, bz)).method_27852(class_2246.field_10382)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** isInLava: this world has no lava */
    public boolean method_5771() {
        // The result is always false in this stub, unlike Minecraft, which reports contact with
        // lava.
        return false;
    }

    public void method_5773() {
        this.method_5670();
        this.updateTrackingPlayers();
    }

    /** baseTick: age, fire */
    public void method_5670() {
        // Age counts up inside the entity's own tick here, unlike Minecraft, where the server
        // world increases it just before calling tick.
        this.field_6012++;
        if (this.fireTicks > 0 && this.method_5799()) {
            // Water only puts out fire here, unlike Minecraft, which also resets the fall distance
            // while the entity touches water.
            this.method_5646();
        }
        if (!this.field_6002.field_9236 && this.fireTicks > 0) {
            if (this.method_5753()) {
                this.method_20803(Math.max(0, this.fireTicks - 4));
            } else {
                if (this.fireTicks % 20 == 0) {
                    this.method_5643(this.method_48923().method_48813(), 1.0F);
                }
                this.method_20803(this.fireTicks - 1);
            }
        }
    }

    /** checkDespawn: plain entities stay */
    public void method_5982() {
    }

    /**
     * Players within the type's tracking range start tracking the entity; those out of range (or gone) stop.
     * Each tick, and when the entity is added to the world (as Minecraft's entity tracker).
     */
    void updateTrackingPlayers() {
        if (!(this.field_6002 instanceof class_3218 serverWorld) || this.method_31481()) {
            return;
        }
        double range = this.field_5961.method_18387() * 16.0;
        List<class_3222> players = serverWorld.method_18456();
        for (class_3222 player : players) {
            if (player == this) {
                continue;
            }
            boolean inRange = !player.method_31481() && player.method_5649(this.x, player.method_23318(), this.z) <= range * range;
            if (inRange && this.trackingPlayers.add(player)) {
                this.method_5837(player);
            }
        }
        for (class_3222 player : new ArrayList<>(this.trackingPlayers)) {
            boolean inRange = players.contains(player) && !player.method_31481()
                    && player.method_5649(this.x, player.method_23318(), this.z) <= range * range;
            if (!inRange) {
                this.trackingPlayers.remove(player);
                this.method_5742(player);
            }
        }
    }

    public void method_5837(class_3222 player) {
    }

    public void method_5742(class_3222 player) {
    }

    /** damage: plain entities are not hurt */
    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    /** getCommandSource: a level-0 source at the entity (players have their own) */
    public class_2168 method_5671() {
        class_3218 serverWorld = this.field_6002 instanceof class_3218 world ? world : null;
        return new class_2168(this, this.method_19538(), serverWorld, 0, this.method_5477().getString(), this.method_5476(),
                serverWorld == null ? null : serverWorld.method_8503(), this);
    }

    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    public void method_5694(class_1657 player) {
    }

    public boolean method_5805() {
        return !this.method_31481();
    }

    public boolean method_5753() {
        return this.field_5961.method_19946();
    }

    /** setOnFireFor: burns at least that many seconds */
    public final void method_5639(float seconds) {
        int ticks = (int) Math.floor(seconds * 20.0F);
        if (this.fireTicks < ticks) {
            this.method_20803(ticks);
        }
    }

    public void method_20803(int fireTicks) {
        this.fireTicks = fireTicks;
    }

    public boolean method_5809() {
        return !this.method_5753() && this.fireTicks > 0;
    }

    public void method_5646() {
        this.method_20803(0);
    }

    public int method_5748() {
        return 300;
    }

    public boolean method_7325() {
        return false;
    }

    public void method_5768() {
        this.method_5650(class_5529.field_26998);
    }

    public final void method_31472() {
        this.method_5650(class_5529.field_26999);
    }

    public void method_5650(class_5529 reason) {
        this.method_31745(reason);
    }

    /** setRemoved: the world drops removed entities; players tracking it stop */
    public final void method_31745(class_5529 reason) {
        if (this.removalReason == null) {
            this.removalReason = reason;
        }
        for (class_3222 player : new ArrayList<>(this.trackingPlayers)) {
            this.method_5742(player);
        }
        this.trackingPlayers.clear();
        this.method_36209();
    }

    public void method_36209() {
    }

    public final boolean method_31481() {
        return this.removalReason != null;
    }

    /** dropStack: an item entity with the stack at the entity's feet */
    public class_1542 method_5775(class_1799 stack) {
        if (stack.method_7960() || this.field_6002.field_9236) {
            return null;
        }
        class_1542 item = new class_1542(this.field_6002, this.x, this.y, this.z, stack);
        item.method_6988();
        this.field_6002.method_8649(item);
        return item;
    }

    public class_3419 method_5634() {
        return class_3419.field_15254;
    }

    /** playSound: through the world at the entity's position */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        if (!this.silent && sound != null) {
            // The sound plays at the block position here, unlike Minecraft, which uses the
            // entity's exact coordinates.
            this.field_6002.method_8396(null, this.method_24515(), sound, this.method_5634(), volume, pitch);
        }
    }

    public final String method_5653() {
        return this.field_5961.method_5893() ? class_1299.method_5890(this.field_5961).toString() : null;
    }

    /** saveNbt: id + data, unless the entity is removed or its type is not saved */
    public boolean method_5662(class_2487 nbt) {
        String id = this.method_5653();
        if (id == null || this.method_31481()) {
            return false;
        }
        nbt.method_10582("id", id);
        this.method_5647(nbt);
        return true;
    }

    /** writeNbt: position, velocity, rotation, fall distance, fire, age, UUID, custom name, then the entity's own data */
    public class_2487 method_5647(class_2487 nbt) {
        // Position, motion and rotation are stored as single doubles under their own keys, and the
        // UUID and name as plain strings, unlike Minecraft, which uses Pos, Motion and Rotation
        // lists, an int-array UUID and a JSON name.
        nbt.method_10549("PosX", this.x);
        nbt.method_10549("PosY", this.y);
        nbt.method_10549("PosZ", this.z);
        nbt.method_10549("MotionX", this.field_18276.field_1352);
        nbt.method_10549("MotionY", this.field_18276.field_1351);
        nbt.method_10549("MotionZ", this.field_18276.field_1350);
        nbt.method_10549("Yaw", this.yaw);
        nbt.method_10549("Pitch", this.pitch);
        nbt.method_10549("FallDistance", this.field_6017);
        nbt.method_10569("Fire", this.fireTicks);
        nbt.method_10569("Age", this.field_6012);
        nbt.method_10556("OnGround", this.onGround);
        nbt.method_10556("NoGravity", this.noGravity);
        nbt.method_10582("UUID", this.field_6021.toString());
        if (this.customName != null) {
            nbt.method_10582("CustomName", this.customName.getString());
        }
        this.method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        this.method_5808(nbt.method_10574("PosX"), nbt.method_10574("PosY"), nbt.method_10574("PosZ"),
                (float) nbt.method_10574("Yaw"), (float) nbt.method_10574("Pitch"));
        this.method_18800(nbt.method_10574("MotionX"), nbt.method_10574("MotionY"), nbt.method_10574("MotionZ"));
        this.field_6017 = (float) nbt.method_10574("FallDistance");
        this.fireTicks = nbt.method_10550("Fire");
        this.field_6012 = nbt.method_10550("Age");
        this.onGround = nbt.method_10577("OnGround");
        this.noGravity = nbt.method_10577("NoGravity");
        if (nbt.method_10545("UUID")) {
            this.field_6021 = UUID.fromString(nbt.method_10558("UUID"));
        }
        if (nbt.method_10545("CustomName")) {
            this.customName = class_2561.method_43470(nbt.method_10558("CustomName"));
        }
        this.method_5749(nbt);
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "['" + this.method_5477().getString() + "'/" + this.field_5986
                + ", x=" + String.format("%.2f", this.x) + ", y=" + String.format("%.2f", this.y) + ", z=" + String.format("%.2f", this.z) + "]";
    }

    /**
     * Only two removal reasons exist here, unlike Minecraft, which also has reasons for chunk
     * unloading and for a change of dimension.
     */
    public enum class_5529 {
        field_26998,
        field_26999
    }
}
