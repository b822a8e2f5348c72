// Stand-in for Minecraft 1.21.1 Goal (class_1352).
package net.minecraft;

import java.util.EnumSet;

/** A mob behaviour run by a GoalSelector (class_1355); its controls decide which goals exclude each other. */
public abstract class class_1352 {
    private final EnumSet<class_4134> field_6451 = EnumSet.noneOf(class_4134.class);

    public abstract boolean method_6264();

    public boolean method_6266() {
        return this.method_6264();
    }

    /** canStop: a running goal may be replaced by a higher-priority one */
    public boolean method_6267() {
        return true;
    }

    public void method_6269() {
    }

    public void method_6270() {
    }

    public void method_6268() {
    }

    public void method_6265(EnumSet<class_4134> controls) {
        this.field_6451.clear();
        this.field_6451.addAll(controls);
    }

    public EnumSet<class_4134> method_6271() {
        return this.field_6451;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }

    public static enum class_4134 {
        field_18405,
        field_18406,
        field_18407,
        field_18408
    }
}
