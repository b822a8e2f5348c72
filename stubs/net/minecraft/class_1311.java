// Stand-in for Minecraft 1.21.1 SpawnGroup (class_1311).
package net.minecraft;

/** Mob categories for spawning, with their immediate despawn range. */
public enum class_1311 {
    field_6302(128),
    field_6294(128),
    field_17715(128);

    private final int field_24462;

    class_1311(int immediateDespawnRange) {
        this.field_24462 = immediateDespawnRange;
    }

    public int method_27919() {
        return this.field_24462;
    }
}
