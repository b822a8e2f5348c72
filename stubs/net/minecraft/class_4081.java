// Stand-in for Minecraft 1.21.1 StatusEffectCategory (class_4081).
package net.minecraft;

public enum class_4081 {
    field_18271,
    field_18272
}
