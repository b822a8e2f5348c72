// Stand-in for Minecraft 1.21.1 SpawnReason (class_3730).
package net.minecraft;

/** Why an entity is spawned. */
public enum class_3730 {
    field_16459
}
