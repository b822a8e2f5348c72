// Stand-in for Minecraft 1.21.1 TooltipType (class_1836).
package net.minecraft;

public interface class_1836 {
    /** BASIC */
    class_1836.class_1837 field_41070 = new class_1836.class_1837(false, false);
    /** ADVANCED */
    class_1836.class_1837 field_41071 = new class_1836.class_1837(true, false);

    /** isAdvanced */
    boolean method_8035();

    /** isCreative */
    boolean method_47370();

    // Stand-in for Minecraft 1.21.1 TooltipType.Default (class_1836.class_1837).
    final class class_1837 implements class_1836 {
        private final boolean advanced;
        private final boolean creative;

        public class_1837(boolean advanced, boolean creative) {
            this.advanced = advanced;
            this.creative = creative;
        }

        @Override
        public boolean method_8035() {
            return advanced;
        }

        @Override
        public boolean method_47370() {
            return creative;
        }
    }
}
