// Stand-in for Minecraft 1.21.1 NbtElement (class_2520).
package net.minecraft;

public interface class_2520 {
    class_2520 method_10707();
}
