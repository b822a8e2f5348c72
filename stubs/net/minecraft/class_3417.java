// Stand-in for Minecraft 1.21.1 SoundEvents (class_3417): the vanilla sounds the mod plays.
package net.minecraft;

public final class class_3417 {
    public static final class_6880.class_6883<class_3414> field_15152 = registerReference("entity.generic.explode");
    public static final class_6880.class_6883<class_3414> field_14624 = registerReference("block.note_block.bell");
    public static final class_6880.class_6883<class_3414> field_14581 = registerReference("item.armor.equip_iron");
    public static final class_3414 field_14718 = register("block.wood.place");
    public static final class_3414 field_14931 = register("block.beacon.deactivate");
    public static final class_3414 field_15013 = register("item.firecharge.use");
    public static final class_3414 field_15102 = register("block.fire.extinguish");
    public static final class_3414 field_15117 = register("entity.wolf.howl");
    public static final class_3414 field_15119 = register("block.enchantment_table.use");
    public static final class_3414 field_20613 = register("item.honey_bottle.drink");

    private class_3417() {
    }

    private static class_3414 register(String id) {
        class_2960 identifier = class_2960.method_60656(id);
        return class_2378.method_10230(class_7923.field_41172, identifier, class_3414.method_47908(identifier));
    }

    private static class_6880.class_6883<class_3414> registerReference(String id) {
        class_2960 identifier = class_2960.method_60656(id);
        return class_2378.method_47985(class_7923.field_41172, identifier, class_3414.method_47908(identifier));
    }
}
