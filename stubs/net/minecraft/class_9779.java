// Stand-in for Minecraft 1.21.1 RenderTickCounter (class_9779).
package net.minecraft;

@FunctionalInterface
public interface class_9779 {
    class_9779 field_51956 = ignoreFreeze -> 1.0f;

    float method_60637(boolean ignoreFreeze);
}
