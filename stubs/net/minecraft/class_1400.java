// Stand-in for Minecraft 1.21.1 ActiveTargetGoal (class_1400).
package net.minecraft;

import java.util.EnumSet;
import java.util.function.Predicate;

/**
 * Picks the nearest living entity of the target class within FOLLOW_RANGE (4 blocks up and down) that the
 * predicate, the mob's canTarget and (if checked) line of sight accept, and makes it the mob's target through
 * setTarget. With a reciprocal chance n it looks on one tick in n.
 */
public class class_1400<T extends class_1309> extends class_1405 {
    protected final Class<T> field_6643;
    protected final int field_6641;
    private final Predicate<class_1309> predicate;
    protected class_1309 field_6644;

    public class_1400(class_1308 mob, Class<T> targetClass, int reciprocalChance, boolean checkVisibility,
            boolean checkCanNavigate, Predicate<class_1309> targetPredicate) {
        super(mob, checkVisibility, checkCanNavigate);
        this.field_6643 = targetClass;
        this.field_6641 = reciprocalChance;
        this.predicate = targetPredicate;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18408));
    }

    @Override
    public boolean method_6264() {
        if (this.field_6641 > 0 && this.field_6660.method_59922().method_43048(this.field_6641) != 0) {
            return false;
        }
        this.method_18415();
        return this.field_6644 != null;
    }

    /** getSearchBox: the mob's position widened by the distance, 4 blocks up and down */
    protected class_238 method_6321(double distance) {
        double x = this.field_6660.method_23317();
        double y = this.field_6660.method_23318();
        double z = this.field_6660.method_23321();
        // Built from the mob's feet, 2 blocks taller on top; Minecraft expands the mob's bounding
        // box by distance, 4 and distance.
        return new class_238(x - distance, y - 4.0, z - distance, x + distance, y + 4.0 + 2.0, z + distance);
    }

    protected void method_18415() {
        this.field_6644 = null;
        double best = Double.MAX_VALUE;
        for (T candidate : this.field_6660.method_37908().method_8390(this.field_6643,
                this.method_6321(this.method_6326()), entity -> true)) {
            if ((this.predicate != null && !this.predicate.test(candidate)) || !this.isTrackable(candidate, true)) {
                continue;
            }
            double distance = this.field_6660.method_5858(candidate);
            if (distance < best) {
                best = distance;
                this.field_6644 = candidate;
            }
        }
    }

    @Override
    public void method_6269() {
        this.field_6660.method_5980(this.field_6644);
        super.method_6269();
    }
}
