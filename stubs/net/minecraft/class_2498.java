// Stand-in for Minecraft 1.21.1 BlockSoundGroup (class_2498).
package net.minecraft;

public class class_2498 {
    public static final class_2498 field_11544 = of("stone", 1.0f, 1.0f);
    public static final class_2498 field_11533 = of("metal", 1.0f, 1.5f);
    public static final class_2498 field_11534 = of("wet_grass", 1.0f, 1.0f);
    public static final class_2498 field_11545 = of("slime_block", 1.0f, 1.0f);
    public static final class_2498 field_17581 = of("nether_wart", 1.0f, 1.0f);
    public static final class_2498 field_21214 = of("honey_block", 1.0f, 1.0f);
    public static final class_2498 field_22151 = of("ancient_debris", 1.0f, 1.0f);

    private final float field_11540;
    private final float field_11539;
    private final class_3414 field_11546;
    private final class_3414 field_11527;
    private final class_3414 field_11536;
    private final class_3414 field_11530;
    private final class_3414 field_11541;

    public class_2498(float volume, float pitch, class_3414 breakSound, class_3414 stepSound, class_3414 placeSound,
                      class_3414 hitSound, class_3414 fallSound) {
        this.field_11540 = volume;
        this.field_11539 = pitch;
        this.field_11546 = breakSound;
        this.field_11527 = stepSound;
        this.field_11536 = placeSound;
        this.field_11530 = hitSound;
        this.field_11541 = fallSound;
    }

    /** The group's sounds "block.<name>.break|step|place|hit|fall" (not registered: nothing looks them up). */
    private static class_2498 of(String name, float volume, float pitch) {
        return new class_2498(volume, pitch, sound(name, "break"), sound(name, "step"), sound(name, "place"),
                sound(name, "hit"), sound(name, "fall"));
    }

    private static class_3414 sound(String name, String kind) {
        return class_3414.method_47908(class_2960.method_60656("block." + name + "." + kind));
    }

    public float method_10597() {
        return field_11540;
    }

    public float method_10599() {
        return field_11539;
    }

    public class_3414 method_10595() {
        return field_11546;
    }

    public class_3414 method_10594() {
        return field_11527;
    }

    public class_3414 method_10598() {
        return field_11536;
    }

    public class_3414 method_10596() {
        return field_11530;
    }

    public class_3414 method_10593() {
        return field_11541;
    }
}
