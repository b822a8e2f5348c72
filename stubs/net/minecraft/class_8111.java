// Stand-in for Minecraft 1.21.1 DamageTypes (class_8111).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Damage type keys; the types themselves live in a host registry (Minecraft loads them from data) with their tags. */
public final class class_8111 {
    private static final class_5321<class_2378<class_8110>> DAMAGE_TYPE = class_5321.method_29180(class_2960.method_60656("damage_type"));

    public static final class_5321<class_8110> field_42335 = key("in_fire");
    public static final class_5321<class_8110> field_42337 = key("on_fire");
    public static final class_5321<class_8110> field_42338 = key("lava");
    public static final class_5321<class_8110> field_42340 = key("in_wall");
    public static final class_5321<class_8110> field_42345 = key("fall");
    public static final class_5321<class_8110> field_42347 = key("out_of_world");
    public static final class_5321<class_8110> field_42348 = key("generic");
    public static final class_5321<class_8110> field_42349 = key("magic");
    public static final class_5321<class_8110> field_42350 = key("wither");
    public static final class_5321<class_8110> field_42360 = key("mob_attack");
    public static final class_5321<class_8110> field_42323 = key("mob_projectile");
    public static final class_5321<class_8110> field_42320 = key("player_attack");
    public static final class_5321<class_8110> field_44869 = key("generic_kill");

    /** Host-only: damage types whose damage armor does not reduce (Minecraft's tag minecraft:bypasses_armor). */
    static final class_6862<class_8110> BYPASSES_ARMOR = class_6862.method_40092(DAMAGE_TYPE, class_2960.method_60656("bypasses_armor"));

    /** Host-only: the damage type registry (DamageSources reads its entries here). */
    static final class_2378<class_8110> REGISTRY = new class_2370<>(DAMAGE_TYPE);

    static {
        register(field_42335, "inFire", 0.1F, class_8103.field_42246);
        register(field_42337, "onFire", 0.0F, class_8103.field_42246, BYPASSES_ARMOR);
        register(field_42338, "lava", 0.1F, class_8103.field_42246);
        register(field_42340, "inWall", 0.0F, BYPASSES_ARMOR);
        register(field_42345, "fall", 0.0F, BYPASSES_ARMOR);
        register(field_42347, "outOfWorld", 0.0F, BYPASSES_ARMOR);
        register(field_42348, "generic", 0.0F, BYPASSES_ARMOR);
        register(field_42349, "magic", 0.0F, BYPASSES_ARMOR);
        register(field_42350, "wither", 0.0F, BYPASSES_ARMOR);
        register(field_42360, "mob", 0.1F);
        register(field_42323, "mob", 0.1F);
        register(field_42320, "player", 0.1F);
        register(field_44869, "genericKill", 0.0F, BYPASSES_ARMOR);
    }

    private class_8111() {
    }

    private static class_5321<class_8110> key(String id) {
        return class_5321.method_29179(DAMAGE_TYPE, class_2960.method_60656(id));
    }

    @SafeVarargs
    private static void register(class_5321<class_8110> key, String msgId, float exhaustion, class_6862<class_8110>... tags) {
        class_6880.class_6883<class_8110> entry = class_2378.method_47984(REGISTRY, key, new class_8110(msgId, exhaustion));
        // Each entry is in exactly the tags given, so Minecraft damage-type tags left out here,
        // such as is_fall, which in Minecraft holds fall, report false for every type.
        entry.method_40235(new ArrayList<>(List.of(tags)));
    }

    /** Host: the registered entry of a damage type. */
    static class_6880<class_8110> entry(class_5321<class_8110> key) {
        return REGISTRY.method_40264(key).orElseThrow(() -> new IllegalArgumentException("Unknown damage type " + key));
    }
}
