// Stand-in for Minecraft 1.21.1 GameOptions (class_315).
package net.minecraft;

public class class_315 {
    public boolean field_1842;
}
