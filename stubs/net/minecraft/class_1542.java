// Stand-in for Minecraft 1.21.1 ItemEntity (class_1542).
package net.minecraft;

/**
 * A dropped item stack: falls (gravity 0.04) with friction, is picked up by a player who touches it once its pickup
 * delay is over, and is gone after 6000 ticks.
 */
public class class_1542 extends class_1297 {
    private static final int NEVER_PICKUP_DELAY = 32767;
    private static final int DESPAWN_AGE = 6000;

    private class_1799 stack = class_1799.field_8037;
    private int field_7202;
    private int field_7204;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) {
        super(type, world);
    }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(world, x, y, z, stack, world.field_9229.method_43058() * 0.2 - 0.1, 0.2, world.field_9229.method_43058() * 0.2 - 0.1);
    }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack, double velocityX, double velocityY, double velocityZ) {
        this(class_1299.field_6052, world);
        this.method_5814(x, y, z);
        this.method_18800(velocityX, velocityY, velocityZ);
        this.method_6979(stack);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    public class_1799 method_6983() {
        return this.stack;
    }

    public void method_6979(class_1799 stack) {
        this.stack = stack;
    }

    public void method_6988() {
        this.field_7202 = 10;
    }

    @Override
    protected double method_7490() {
        return 0.04;
    }

    @Override
    public void method_5773() {
        if (this.stack.method_7960()) {
            this.method_31472();
            return;
        }
        super.method_5773();
        if (this.field_7202 > 0 && this.field_7202 != NEVER_PICKUP_DELAY) {
            this.field_7202--;
        }
        class_243 v = this.method_18798();
        this.method_18800(v.field_1352, v.field_1351 - this.getFinalGravity(), v.field_1350);
        v = this.method_18798();
        this.moveBy(v.field_1352, v.field_1351, v.field_1350);
        if (this.method_31481()) {
            return;
        }
        // Ground friction is fixed at 0.6 here, unlike Minecraft, which takes the slipperiness of
        // the block below, so items slide farther on ice.
        double friction = this.method_24828() ? 0.6 * 0.98 : 0.98;
        v = this.method_18798();
        this.method_18800(v.field_1352 * friction, v.field_1351 * 0.98, v.field_1350 * friction);
        if (this.method_24828() && this.method_18798().field_1351 < 0.0) {
            v = this.method_18798();
            this.method_18800(v.field_1352, v.field_1351 * -0.5, v.field_1350);
        }
        // This stub ages every item and never merges stacks or floats in water, unlike Minecraft,
        // which skips aging at age -32768, merges nearby stacks and lets items float.
        this.field_7204++;
        if (!this.method_37908().field_9236) {
            if (this.field_7204 >= DESPAWN_AGE) {
                this.method_31472();
                return;
            }
            if (this.method_37908() instanceof class_3218 world) {
                class_238 reach = this.method_5829().method_1009(1.0, 0.5, 1.0);
                for (class_3222 player : world.method_18456()) {
                    if (this.method_31481()) {
                        break;
                    }
                    if (player.method_5805() && !player.method_7325() && player.method_5829().method_994(reach)) {
                        this.method_5694(player);
                    }
                }
            }
        }
    }

    /** onPlayerCollision: into the player's inventory once the pickup delay is over */
    @Override
    public void method_5694(class_1657 player) {
        if (this.method_37908().field_9236 || this.field_7202 != 0 || this.stack.method_7960()) {
            return;
        }
        // There is no owner check, unlike Minecraft, which lets only the item's owner, when one is
        // set, pick it up and also shows the pickup animation.
        if (player.method_31548().method_7394(this.stack) && this.stack.method_7960()) {
            this.method_31472();
        }
    }

    /** Saved as item id and count (components are not kept). */
    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10582("Item", class_7923.field_41178.method_10221(this.stack.method_7909()).toString());
        nbt.method_10569("Count", this.stack.method_7947());
        nbt.method_10569("PickupDelay", this.field_7202);
        nbt.method_10569("ItemAge", this.field_7204);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60654(nbt.method_10558("Item")));
        this.stack = new class_1799(item, nbt.method_10550("Count"));
        this.field_7202 = nbt.method_10550("PickupDelay");
        this.field_7204 = nbt.method_10550("ItemAge");
    }
}
