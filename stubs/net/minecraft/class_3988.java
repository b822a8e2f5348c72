// Stand-in for Minecraft 1.21.1 MerchantEntity (class_3988).
package net.minecraft;

/** A trading mob (villagers); stays when far from players. */
public abstract class class_3988 extends class_1296 {
    protected class_3988(class_1299<? extends class_3988> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public boolean method_5974(double distanceSquared) {
        return false;
    }
}
