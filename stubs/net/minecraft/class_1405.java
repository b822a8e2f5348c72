// Stand-in for Minecraft 1.21.1 TrackTargetGoal (class_1405).
package net.minecraft;

/**
 * Base of the target goals: keeps the mob's target while it stays alive, targetable (the mob's canTarget), within
 * FOLLOW_RANGE and, when visibility is checked, not out of sight for too long; stopping clears the mob's target.
 */
public abstract class class_1405 extends class_1352 {
    protected final class_1308 field_6660;
    protected final boolean field_6658;
    private int field_6659;
    protected class_1309 field_6664;
    protected int field_6657 = 60;

    public class_1405(class_1308 mob, boolean checkVisibility) {
        this(mob, checkVisibility, false);
    }

    public class_1405(class_1308 mob, boolean checkVisibility, boolean checkCanNavigate) {
        this.field_6660 = mob;
        this.field_6658 = checkVisibility;
    }

    @Override
    public boolean method_6266() {
        class_1309 target = this.field_6660.method_5968();
        if (target == null) {
            target = this.field_6664;
        }
        if (target == null || !target.method_5805() || !this.field_6660.method_18395(target)) {
            return false;
        }
        double range = this.method_6326();
        if (this.field_6660.method_5858(target) > range * range) {
            return false;
        }
        if (this.field_6658) {
            if (this.field_6660.method_6057(target)) {
                this.field_6659 = 0;
            } else if (++this.field_6659 > this.field_6657) {
                return false;
            }
        }
        this.field_6660.method_5980(target);
        return true;
    }

    protected double method_6326() {
        return this.field_6660.method_45325(class_5134.field_23717);
    }

    @Override
    public void method_6269() {
        this.field_6659 = 0;
    }

    @Override
    public void method_6270() {
        this.field_6660.method_5980(null);
        this.field_6664 = null;
    }

    /**
     * Host-side: whether the mob may pick this entity (alive, not itself, accepted by the mob's canTarget, and if
     * asked within FOLLOW_RANGE and in sight).
     */
    protected boolean isTrackable(class_1309 target, boolean checkRangeAndSight) {
        if (target == null || target == this.field_6660 || !target.method_5805() || !this.field_6660.method_18395(target)) {
            return false;
        }
        if (checkRangeAndSight) {
            double range = this.method_6326();
            if (this.field_6660.method_5858(target) > range * range) {
                return false;
            }
            if (this.field_6658 && !this.field_6660.method_6057(target)) {
                return false;
            }
        }
        return true;
    }
}
