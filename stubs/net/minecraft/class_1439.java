// Stand-in for Minecraft 1.21.1 IronGolemEntity (class_1439).
package net.minecraft;

/** An iron golem (minecraft:iron_golem): hits hard and throws its target up; does not despawn. */
public class class_1439 extends class_1314 {
    private boolean playerCreated;

    public class_1439(class_1299<? extends class_1439> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26886() {
        return class_1308.method_26828().method_26868(class_5134.field_23716, 100.0).method_26868(class_5134.field_23719, 0.25)
                .method_26868(class_5134.field_23718, 1.0).method_26868(class_5134.field_23721, 15.0);
    }

    public void method_6499(boolean playerCreated) {
        this.playerCreated = playerCreated;
    }

    @Override
    public boolean method_5974(double distanceSquared) {
        return false;
    }

    /** tryAttack: half the attack damage plus a random part of it, and the target is thrown up */
    @Override
    public boolean method_6121(class_1297 target) {
        float attackDamage = (float) this.method_45325(class_5134.field_23721);
        float damage = (int) attackDamage > 0 ? attackDamage / 2.0F + this.field_5974.method_43048((int) attackDamage) : attackDamage;
        boolean hit = target.method_5643(this.method_48923().method_48812(this), damage);
        // On a hit this stub only damages and lifts the target, unlike Minecraft, which also
        // starts the golem's attack animation and plays its attack sound.
        if (hit) {
            double resistance = target instanceof class_1309 living && living.method_5996(class_5134.field_23718) != null
                    ? living.method_45325(class_5134.field_23718) : 0.0;
            double lift = Math.max(0.0, 1.0 - resistance);
            target.method_18799(target.method_18798().method_1031(0.0, 0.4 * lift, 0.0));
        }
        return hit;
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.playerCreated = nbt.method_10577("PlayerCreated");
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("PlayerCreated", this.playerCreated);
    }
}
