// Stand-in for Minecraft 1.21.1 ThrownEntity (class_1682).
package net.minecraft;

/** A thrown projectile: flies by its velocity, falls by its gravity (0.03) and hits entities or blocks on its way. */
public abstract class class_1682 extends class_1676 {
    protected class_1682(class_1299<? extends class_1682> type, class_1937 world) {
        super(type, world);
    }

    protected class_1682(class_1299<? extends class_1682> type, double x, double y, double z, class_1937 world) {
        this(type, world);
        this.method_5814(x, y, z);
    }

    /** From the owner's eyes (0.1 below). */
    protected class_1682(class_1299<? extends class_1682> type, class_1309 owner, class_1937 world) {
        this(type, owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321(), world);
        this.method_7432(owner);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!this.method_31481()) {
            this.flyAndCollide();
        }
    }

    @Override
    protected double method_7490() {
        return 0.03;
    }
}
