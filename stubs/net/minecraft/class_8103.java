// Stand-in for Minecraft 1.21.1 DamageTypeTags (class_8103).
package net.minecraft;

public final class class_8103 {
    /** The damage type registry key (an interned RegistryKey: ofRegistry("minecraft:damage_type")). */
    private static final class_5321<class_2378<class_8110>> DAMAGE_TYPE = class_5321.method_29180(class_2960.method_60656("damage_type"));

    public static final class_6862<class_8110> field_42246 = method_48762("is_fire");

    private class_8103() {
    }

    private static class_6862<class_8110> method_48762(String id) {
        return class_6862.method_40092(DAMAGE_TYPE, class_2960.method_60656(id));
    }
}
