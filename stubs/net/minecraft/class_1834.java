// Stand-in for Minecraft 1.21.1 ToolMaterials (class_1834).
package net.minecraft;

/**
 * Only one material, unlike Minecraft's ToolMaterials with several.
 */
public enum class_1834 implements class_1832 {
    field_22033(2031, 4.0f);

    private final int field_8924;
    private final float field_8931;

    class_1834(int itemDurability, float attackDamage) {
        this.field_8924 = itemDurability;
        this.field_8931 = attackDamage;
    }

    @Override
    public int method_8025() {
        return field_8924;
    }

    @Override
    public float method_8028() {
        return field_8931;
    }
}
