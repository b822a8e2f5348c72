// Stand-in for Minecraft 1.21.1 Registries (class_7923).
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_3414> field_41172 = simple("sound_event");
    public static final class_2378<class_1291> field_41174 = simple("mob_effect");
    public static final class_7922<class_2248> field_41175 = defaulted("block", "air");
    public static final class_7922<class_1299<?>> field_41177 = defaulted("entity_type", "pig");
    public static final class_7922<class_1792> field_41178 = defaulted("item", "air");
    public static final class_2378<class_2396<?>> field_41180 = simple("particle_type");
    public static final class_2378<class_2591<?>> field_41181 = simple("block_entity_type");
    public static final class_2378<class_1761> field_44687 = simple("creative_mode_tab");
    public static final class_2378<class_1741> field_48976 = simple("armor_material");
    public static final class_2378<class_9331<?>> field_49658 = simple("data_component_type");

    private class_7923() {
    }

    private static <T> class_2378<T> simple(String name) {
        return new class_2370<>(class_5321.method_29180(class_2960.method_60656(name)));
    }

    private static <T> class_7922<T> defaulted(String name, String defaultId) {
        return new class_2348<>(defaultId, class_5321.method_29180(class_2960.method_60656(name)));
    }
}
