// Stand-in for Minecraft 1.21.1 BlockSoundGroup (class_2498).
package net.minecraft;

public class class_2498 {
    /**
     * These constants carry no sounds, volume or pitch.
     */
    public static final class_2498 field_11533 = new class_2498();
    public static final class_2498 field_11534 = new class_2498();
    public static final class_2498 field_11545 = new class_2498();
    public static final class_2498 field_17581 = new class_2498();
    public static final class_2498 field_21214 = new class_2498();
    public static final class_2498 field_22151 = new class_2498();
}
