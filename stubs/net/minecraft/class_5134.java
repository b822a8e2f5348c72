// Stand-in for Minecraft 1.21.1 EntityAttributes (class_5134).
package net.minecraft;

/** The attributes the mod uses, as registry entries (Minecraft's ranges and defaults). */
public final class class_5134 {
    public static final class_6880<class_1320> field_23716 = method_26871("generic.max_health", new class_1329("attribute.name.generic.max_health", 20.0, 1.0, 1024.0));
    public static final class_6880<class_1320> field_23717 = method_26871("generic.follow_range", new class_1329("attribute.name.generic.follow_range", 32.0, 0.0, 2048.0));
    public static final class_6880<class_1320> field_23718 = method_26871("generic.knockback_resistance", new class_1329("attribute.name.generic.knockback_resistance", 0.0, 0.0, 1.0));
    public static final class_6880<class_1320> field_23719 = method_26871("generic.movement_speed", new class_1329("attribute.name.generic.movement_speed", 0.7, 0.0, 1024.0));
    public static final class_6880<class_1320> field_23720 = method_26871("generic.flying_speed", new class_1329("attribute.name.generic.flying_speed", 0.4, 0.0, 1024.0));
    public static final class_6880<class_1320> field_23721 = method_26871("generic.attack_damage", new class_1329("attribute.name.generic.attack_damage", 2.0, 0.0, 2048.0));
    public static final class_6880<class_1320> field_23722 = method_26871("generic.attack_knockback", new class_1329("attribute.name.generic.attack_knockback", 0.0, 0.0, 5.0));
    public static final class_6880<class_1320> field_23724 = method_26871("generic.armor", new class_1329("attribute.name.generic.armor", 0.0, 0.0, 30.0));

    private class_5134() {
    }

    /** register: a stand-alone entry (the attribute registry itself is not needed by the mod). */
    private static class_6880<class_1320> method_26871(String id, class_1320 attribute) {
        // Unlike Minecraft, which adds the attribute to the attribute registry under this id and
        // returns a reference entry, this stub ignores the id and returns a direct entry.
        return class_6880.method_40223(attribute);
    }
}
