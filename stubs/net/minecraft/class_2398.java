// Stand-in for Minecraft 1.21.1 ParticleTypes (class_2398): the vanilla particles the mod spawns.
package net.minecraft;

/**
 * Holds four particles; Minecraft's ParticleTypes registers every vanilla one.
 */
public final class class_2398 {
    public static final class_2400 field_11221 = method_10303("explosion_emitter", true);
    public static final class_2400 field_11240 = method_10303("flame", false);
    public static final class_2400 field_11251 = method_10303("smoke", false);
    public static final class_2400 field_17909 = method_10303("flash", false);

    private class_2398() {
    }

    private static class_2400 method_10303(String name, boolean alwaysShow) {
        return class_2378.method_10226(class_7923.field_41180, name, new class_2400(alwaysShow));
    }
}
