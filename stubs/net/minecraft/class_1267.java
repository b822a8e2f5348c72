// Stand-in for Minecraft 1.21.1 Difficulty (class_1267).
package net.minecraft;

public enum class_1267 {
    field_5801,
    field_5802
}
