// Stand-in for Minecraft 1.21.1 HostileEntity (class_1588).
package net.minecraft;

/** A monster: attack damage attribute, gone on peaceful, spawns in the dark. */
public abstract class class_1588 extends class_1314 {
    protected class_1588(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26918() {
        return class_1308.method_26828().method_26867(class_5134.field_23721);
    }

    @Override
    protected boolean method_23734() {
        return true;
    }

    @Override
    public class_3419 method_5634() {
        return class_3419.field_15251;
    }

    /**
     * canSpawnInDark: not on peaceful, dark enough (light level at most a random 0..7, as the overworld's monster spawn
     * light test) and standing on a solid block.
     */
    public static boolean method_20680(class_1299<? extends class_1588> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {
        class_3218 serverWorld = world.method_8410();
        if (serverWorld.method_8407() == class_1267.field_5801) {
            return false;
        }
        if (serverWorld.method_22339(pos) > random.method_43048(8)) {
            return false;
        }
        return serverWorld.method_8320(pos.method_10074()).method_51367();
    }
}
