// Stand-in for Minecraft 1.21.1 Items (class_1802).
package net.minecraft;

/**
 * Declares only four items, where Minecraft's Items holds every vanilla item.
 */
public class class_1802 {
    /** AIR: the item of empty stacks. */
    public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8469 = register("glass_bottle", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8620 = register("iron_ingot", new class_1792(new class_1792.class_1793()));

    public static final class_1792 field_8102 = register("bow", new class_1753(new class_1792.class_1793()));

    private static class_1792 register(String path, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(path), item);
    }
}
