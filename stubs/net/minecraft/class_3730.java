// Stand-in for Minecraft 1.21.1 SpawnReason (class_3730).
package net.minecraft;

/** Why an entity is spawned. */
public enum class_3730 {
    /** NATURAL */
    field_16459,
    /** SPAWN_EGG */
    field_16465,
    /** COMMAND */
    field_16462,
    /** MOB_SUMMONED */
    field_16471,
    /** CONVERSION */
    field_16468,
    /** EVENT */
    field_16467
}
