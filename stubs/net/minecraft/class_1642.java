// Stand-in for Minecraft 1.21.1 ZombieEntity (class_1642).
package net.minecraft;

/** A zombie (minecraft:zombie): burns in daylight unless burnsInDaylight says otherwise. */
public class class_1642 extends class_1588 {
    public class_1642(class_1299<? extends class_1642> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26940() {
        return class_1588.method_26918().method_26868(class_5134.field_23717, 35.0).method_26868(class_5134.field_23719, 0.23)
                .method_26868(class_5134.field_23721, 3.0).method_26868(class_5134.field_23724, 2.0);
    }

    protected boolean method_7216() {
        return true;
    }

    @Override
    public void method_6007() {
        // A worn helmet gives no shelter here, unlike Minecraft, where the helmet takes the damage
        // and the zombie does not burn.
        if (this.method_5805() && this.method_7216() && this.method_5972()) {
            this.method_5639(8.0F);
        }
        super.method_6007();
    }
}
