// Stand-in for Minecraft 1.21.1 HeightLimitView (class_5539).
package net.minecraft;

public interface class_5539 {
    int method_31607();

    /** getTopY: one above the highest block y. */
    int method_31600();

    default boolean method_31606(class_2338 pos) {
        return pos.method_10264() < method_31607() || pos.method_10264() >= method_31600();
    }
}
