// Stand-in for Minecraft 1.21.1 Particle (class_703): position, motion, colour and life of one client-side particle.
package net.minecraft;

public abstract class class_703 {
    protected final class_5819 field_3840 = class_5819.method_43047();
    protected double field_3874;
    protected double field_3854;
    protected double field_3871;
    protected double field_3852;
    protected double field_3869;
    protected double field_3850;
    protected boolean field_3843;
    protected int field_3866;
    protected int field_3847;
    protected float field_3844;
    protected float field_28786 = 0.98f;
    protected float field_3861 = 1;
    protected float field_3842 = 1;
    protected float field_3859 = 1;
    protected float field_3841 = 1;

    protected class_703(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        this.field_3874 = x;
        this.field_3854 = y;
        this.field_3871 = z;
        this.field_3852 = velocityX;
        this.field_3869 = velocityY;
        this.field_3850 = velocityZ;
        this.field_3847 = (int) (4 / (field_3840.method_43057() * 0.9f + 0.1f));
    }

    /** tick: ages (dead past maxAge), falls by its gravity, moves (no block collision here) and slows. */
    public void method_3070() {
        if (field_3866++ >= field_3847) {
            method_3085();
            return;
        }
        field_3869 -= 0.04 * field_3844;
        // No previous position is kept and no ground friction applies, unlike Minecraft, which
        // stores the old position for smooth rendering and scales horizontal speed by 0.7 on the
        // ground.
        field_3874 += field_3852;
        field_3854 += field_3869;
        field_3871 += field_3850;
        field_3852 *= field_28786;
        field_3869 *= field_28786;
        field_3850 *= field_28786;
    }

    public void method_3084(float red, float green, float blue) {
        field_3861 = red;
        field_3842 = green;
        field_3859 = blue;
    }

    public void method_3085() {
        field_3843 = true;
    }

    public boolean method_3086() {
        return !field_3843;
    }

    public abstract class_3999 method_18122();
}
