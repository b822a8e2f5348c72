/*
 * Client particle built by its Factory: the constructor sets a slow upward drift, drag, a random
 * lifetime and a purple tint, and each tick fades the particle out over that lifetime.
 */
package com.solrovan.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/** Corruption particle: a purple wisp that rises and fades. */
@Environment(EnvType.CLIENT)
public class CorruptionParticle extends class_4003 {
    protected CorruptionParticle(class_638 world, double x, double y, double z, double vx, double vy, double vz,
            class_4002 sprites) {
        super(world, x, y, z, vx, vy, vz);
        // Keeps 30% of the spawn velocity and adds 0.02 upward; with no gravity and a drag factor
        // of 0.94, the wisp rises and slows.
        this.field_3852 = vx * 0.3;
        this.field_3869 = vy * 0.3 + 0.02;
        this.field_3850 = vz * 0.3;
        this.field_28786 = 0.94f;
        // Lifetime of 30 to 49 ticks, which is the divisor of the fade in method_3070.
        this.field_3847 = 30 + this.field_3840.method_43048(20);
        this.method_3084(0.5f + this.field_3840.method_43057() * 0.1f, 0.1f, 0.7f);
        this.method_18140(sprites);
    }

    @Override
    public void method_3070() {
        super.method_3070();
        // Runs after the base tick has advanced the age, so alpha falls linearly; for example, age
        // 15 of 30 gives 0.5.
        this.field_3841 = 1.0f - (float) this.field_3866 / this.field_3847;
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    public record Factory(class_4002 sprites) implements class_707<class_2400> {
        @Override
        public class_703 method_3090(class_2400 type, class_638 world, double x, double y, double z,
                                     double vx, double vy, double vz) {
            return new CorruptionParticle(world, x, y, z, vx, vy, vz, sprites);
        }
    }
}
