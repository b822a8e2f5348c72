// Stand-in for Minecraft 1.21.1 NbtElement (class_2520).
package net.minecraft;

public interface class_2520 {
    byte field_33260 = 10;

    class_2520 method_10707();

    byte method_10711();
}
