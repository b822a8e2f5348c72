// Stand-in for Minecraft 1.21.1 BirdNavigation (class_1407).
package net.minecraft;

/** Navigation of flyers: straight-line moves in three dimensions, arrived within about a block. */
public class class_1407 extends class_1408 {
    private boolean canPathThroughDoors;
    private boolean canEnterOpenDoors;

    public class_1407(class_1308 entity, class_1937 world) {
        super(entity, world);
    }

    public void method_6332(boolean canPathThroughDoors) {
        this.canPathThroughDoors = canPathThroughDoors;
    }

    public void method_6331(boolean canEnterOpenDoors) {
        this.canEnterOpenDoors = canEnterOpenDoors;
    }

    @Override
    protected boolean hasReached(double dx, double dy, double dz) {
        return dx * dx + dy * dy + dz * dz < 1.0;
    }
}
