// Stand-in for Minecraft 1.21.1 BlockEntity (class_2586).
package net.minecraft;

public class class_2586 {
    private final class_2591<?> field_11864;
    protected final class_2338 field_11867;
    private class_2680 field_11866;
    protected boolean field_11865;

    /**
     * Unlike Minecraft, keeps pos as passed (no toImmutable) and doesn't check the state against
     * the type.
     */
    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.field_11864 = type;
        this.field_11867 = pos;
        this.field_11866 = state;
    }

    public class_2338 method_11016() {
        return field_11867;
    }

    public class_2680 method_11010() {
        return field_11866;
    }

    /** setCachedState (the block's state changed, same block) */
    public void method_31664(class_2680 state) {
        this.field_11866 = state;
    }

    public class_2591<?> method_11017() {
        return field_11864;
    }

    public boolean method_11015() {
        return field_11865;
    }

    /** markRemoved (its block was replaced) */
    public void method_11012() {
        this.field_11865 = true;
    }
}
