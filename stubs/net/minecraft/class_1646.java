// Stand-in for Minecraft 1.21.1 VillagerEntity (class_1646).
package net.minecraft;

/** A villager (registered as minecraft:villager; the mod mutates it into a hollow villager). */
public class class_1646 extends class_3988 {
    public class_1646(class_1299<? extends class_1646> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26955() {
        return class_1308.method_26828().method_26868(class_5134.field_23719, 0.5);
    }

    public class_1646 method_7225(class_3218 world, class_1296 entity) {
        return class_1299.field_6077.method_5883(world);
    }

    @Override
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
        return this.method_7225(world, entity);
    }
}
