// Stand-in for Minecraft 1.21.1 PlayerAbilities (class_1656).
package net.minecraft;

public class class_1656 {
    /** creativeMode: off for every player here. */
    public boolean field_7477;

    public class_1656() {
    }
}
