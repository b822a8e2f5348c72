// Stand-in for Minecraft 1.21.1 SpawnGroup (class_1311).
package net.minecraft;

/** Mob categories for spawning: capacity per player area, peaceful or not, despawn ranges. */
public enum class_1311 {
    /** MONSTER */
    field_6302("monster", 70, false, false, 128),
    /** CREATURE */
    field_6294("creature", 10, true, true, 128),
    /** MISC */
    field_17715("misc", -1, true, true, 128);

    private final String field_6304;
    private final int field_6297;
    private final boolean field_6298;
    private final boolean field_6295;
    private final int field_24462;
    private final int field_24461 = 32;

    class_1311(String name, int spawnCap, boolean peaceful, boolean rare, int immediateDespawnRange) {
        this.field_6304 = name;
        this.field_6297 = spawnCap;
        this.field_6298 = peaceful;
        this.field_6295 = rare;
        this.field_24462 = immediateDespawnRange;
    }

    /** getName */
    public String method_6133() {
        return this.field_6304;
    }

    /** getCapacity */
    public int method_6134() {
        return this.field_6297;
    }

    /** isPeaceful */
    public boolean method_6136() {
        return this.field_6298;
    }

    /** isRare */
    public boolean method_6135() {
        return this.field_6295;
    }

    /** getImmediateDespawnRange */
    public int method_27919() {
        return this.field_24462;
    }

    /** getDespawnStartRange */
    public int method_27920() {
        return this.field_24461;
    }
}
