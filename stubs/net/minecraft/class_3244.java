// Stand-in for Minecraft 1.21.1 ServerPlayNetworkHandler (class_3244).
package net.minecraft;

public class class_3244 extends class_8609 implements class_5629 {
    public class_3222 field_14140;

    /** Host-only: the handler of an in-process player. */
    public class_3244(class_3222 player) {
        this.field_14140 = player;
    }

    @Override
    public class_3222 method_32311() {
        return field_14140;
    }
}
