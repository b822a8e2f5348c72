// Stand-in for Minecraft 1.21.1 Goal (class_1352).
package net.minecraft;

import java.util.EnumSet;

/** A mob behaviour run by a GoalSelector (class_1355); its controls decide which goals exclude each other. */
public abstract class class_1352 {
    private final EnumSet<class_4134> field_6451 = EnumSet.noneOf(class_4134.class);

    /** canStart */
    public abstract boolean method_6264();

    /** shouldContinue */
    public boolean method_6266() {
        return this.method_6264();
    }

    /** canStop: a running goal may be replaced by a higher-priority one */
    public boolean method_6267() {
        return true;
    }

    /** start */
    public void method_6269() {
    }

    /** stop */
    public void method_6270() {
    }

    /** tick */
    public void method_6268() {
    }

    /** setControls */
    public void method_6265(EnumSet<class_4134> controls) {
        this.field_6451.clear();
        this.field_6451.addAll(controls);
    }

    /** getControls */
    public EnumSet<class_4134> method_6271() {
        return this.field_6451;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }

    /** Goal.Control */
    public static enum class_4134 {
        /** MOVE */
        field_18405,
        /** LOOK */
        field_18406,
        /** JUMP */
        field_18407,
        /** TARGET */
        field_18408
    }
}
