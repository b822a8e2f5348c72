// Stand-in for Minecraft 1.21.1 MobEntity (class_1308).
package net.minecraft;

/**
 * A mob: goal and target selectors (initGoals once, on the server), navigation, move and look controls, a target,
 * persistence and the despawn check. Each tick its AI runs: target selector, goal selector, navigation, mobTick,
 * move control, look control (contract C5).
 */
public abstract class class_1308 extends class_1309 implements class_9460, class_8152 {
    protected final class_1355 field_6201;
    protected final class_1355 field_6185;
    protected class_1333 field_6206;
    protected class_1335 field_6207;
    protected class_1408 field_6189;
    private class_1309 field_6199;
    private boolean persistent;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        this.field_6201 = new class_1355(() -> null);
        this.field_6185 = new class_1355(() -> null);
        this.field_6206 = new class_1333(this);
        this.field_6207 = new class_1335(this);
        this.field_6189 = this.method_5965(world);
        if (world != null && !world.field_9236) {
            this.method_5959();
        }
    }

    public static class_5132.class_5133 method_26828() {
        return class_1309.method_26827().method_26868(class_5134.field_23717, 16.0).method_26867(class_5134.field_23722);
    }

    protected void method_5959() {
    }

    protected class_1408 method_5965(class_1937 world) {
        return new class_1409(this, world);
    }

    public class_1408 method_5942() {
        return this.field_6189;
    }

    public class_1333 method_5988() {
        return this.field_6206;
    }

    public class_1335 method_5962() {
        return this.field_6207;
    }

    @Override
    public class_1309 method_5968() {
        return this.field_6199;
    }

    public void method_5980(class_1309 target) {
        this.field_6199 = target;
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }

    /** tickNewAi: target selector, goal selector, navigation, mobTick, move control, look control */
    @Override
    protected final void method_6023() {
        this.field_6185.method_6275();
        this.field_6201.method_6275();
        this.field_6189.method_6360();
        this.method_5958();
        this.field_6207.method_6240();
        this.field_6206.method_6231();
    }

    protected void method_5958() {
    }

    /** interact: a living mob answers through interactMob */
    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        if (!this.method_5805()) {
            return class_1269.field_5811;
        }
        return this.method_5992(player, hand);
    }

    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    public boolean method_5947() {
        return this.persistent;
    }

    public void method_5971() {
        this.persistent = true;
    }

    protected boolean method_23734() {
        return false;
    }

    public boolean method_17326() {
        return false;
    }

    public boolean method_5974(double distanceSquared) {
        return true;
    }

    /**
     * checkDespawn: gone on peaceful if disallowed there; otherwise, unless persistent, gone when the closest player is
     * farther than the spawn group's immediate despawn range (128).
     */
    @Override
    public void method_5982() {
        if (this.method_37908().method_8407() == class_1267.field_5801 && this.method_23734()) {
            this.method_31472();
            return;
        }
        if (this.method_5947() || this.method_17326()) {
            return;
        }
        class_1657 player = this.method_37908().method_18460(this, -1.0);
        if (player != null) {
            double distance = player.method_5858(this);
            int range = this.method_5864().method_5891().method_27919();
            if (distance > (double) range * range && this.method_5974(distance)) {
                this.method_31472();
            }
        }
    }

    /** isAffectedByDaylight: daytime, not in water, open sky above the eyes */
    protected boolean method_5972() {
        class_1937 world = this.method_37908();
        if (world.field_9236) {
            return false;
        }
        long time = world.method_8532() % 24000L;
        boolean day = time < 12542L || time >= 23460L;
        if (!day) {
            return false;
        }
        if (this.method_5799()) {
            return false;
        }
        int x = this.method_31477();
        int z = this.method_31479();
        return this.method_23320() >= world.method_8624(class_2902.class_2903.field_13202, x, z);
    }

    // --- sounds (ignored by the host) ---

    public int method_5970() {
        return 80;
    }

    protected class_3414 method_5994() {
        return null;
    }

    @Override
    public class_3419 method_5634() {
        return class_3419.field_15254;
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.persistent = nbt.method_10577("PersistenceRequired");
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("PersistenceRequired", this.persistent);
    }
}
