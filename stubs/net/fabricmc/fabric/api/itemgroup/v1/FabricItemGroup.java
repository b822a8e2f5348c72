// Stand-in for Fabric API FabricItemGroup.
package net.fabricmc.fabric.api.itemgroup.v1;

import net.minecraft.class_1761;

public final class FabricItemGroup {
    private FabricItemGroup() {
    }

    /** A builder for a mod's creative tab (no fixed row/column: Fabric pages them). */
    public static class_1761.class_7913 builder() {
        return new class_1761.class_7913(null, -1);
    }
}
