// Stand-in for Minecraft 1.21.1 SpawnLocationTypes (class_9169).
package net.minecraft;

public final class class_9169 {
    public static final class_9168 field_48742 = (world, pos, entityType) -> true;
    /** ON_GROUND: a solid block below, room (no solid block) at the feet and the head */
    public static final class_9168 field_48745 = (world, pos, entityType) -> {
        if (!world.method_8320(pos.method_10074()).method_51367()) {
            return false;
        }
        return !world.method_8320(pos).method_51367() && !world.method_8320(pos.method_10084()).method_51367();
    };

    private class_9169() {
    }
}
