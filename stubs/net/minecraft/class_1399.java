// Stand-in for Minecraft 1.21.1 RevengeGoal (class_1399).
package net.minecraft;

import java.util.EnumSet;

/**
 * Targets the mob's last attacker (through setTarget) after each new hit, unless the attacker is of one of the
 * excluded classes or the mob's canTarget refuses it.
 */
public class class_1399 extends class_1405 {
    private final Class<?>[] field_6637;
    private int field_6638;

    public class_1399(class_1314 mob, Class<?>... noRevengeTypes) {
        super(mob, true);
        this.field_6637 = noRevengeTypes;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18408));
    }

    @Override
    public boolean method_6264() {
        int attackedTime = this.field_6660.method_6117();
        class_1309 attacker = this.field_6660.method_6065();
        if (attackedTime == this.field_6638 || attacker == null) {
            return false;
        }
        // Minecraft also refuses player attackers under universalAnger; this stub has no such
        // check.
        for (Class<?> type : this.field_6637) {
            if (type.isAssignableFrom(attacker.getClass())) {
                return false;
            }
        }
        return this.isTrackable(attacker, false);
    }

    @Override
    public void method_6269() {
        this.field_6660.method_5980(this.field_6660.method_6065());
        this.field_6664 = this.field_6660.method_5968();
        this.field_6638 = this.field_6660.method_6117();
        this.field_6657 = 300;
        super.method_6269();
    }
}
