// Stand-in for Minecraft 1.21.1 BillboardParticle (class_3940): a particle drawn as a camera-facing square.
package net.minecraft;

public abstract class class_3940 extends class_703 {
    protected float field_17867;

    protected class_3940(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        this.field_17867 = 0.1f * (field_3840.method_43057() * 0.5f + 0.5f) * 2;
    }
}
