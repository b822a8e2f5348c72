// Stand-in for Minecraft 1.21.1 RenderTickCounter (class_9779).
package net.minecraft;

@FunctionalInterface
public interface class_9779 {
    /** ONE: a whole tick */
    class_9779 field_51956 = ignoreFreeze -> 1.0f;

    /** getTickDelta */
    float method_60637(boolean ignoreFreeze);
}
