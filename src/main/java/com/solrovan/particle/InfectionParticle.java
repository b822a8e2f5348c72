/*
 * Client particle built by its Factory: the constructor sets a slow sinking motion, a random
 * lifetime, a reduced size and a dark red tint, and each tick fades the particle out over that
 * lifetime.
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

/** Infection particle: a dark red speck that sinks slowly and fades. */
@Environment(EnvType.CLIENT)
public class InfectionParticle extends class_4003 {
    protected InfectionParticle(class_638 world, double x, double y, double z, double vx, double vy, double vz,
            class_4002 sprites) {
        super(world, x, y, z, vx, vy, vz);
        // Keeps 20% of the spawn velocity and starts 0.01 downward; the gravity strength of 0.05
        // set below adds a gentle extra pull down.
        this.field_3852 = vx * 0.2;
        this.field_3869 = vy * 0.2 - 0.01;
        this.field_3850 = vz * 0.2;
        this.field_3844 = 0.05f;
        // Lifetime of 20 to 39 ticks, which is the divisor of the fade below.
        this.field_3847 = 20 + this.field_3840.method_43048(20);
        this.field_17867 *= 0.8f;
        this.method_3084(0.45f, 0.03f, 0.05f);
        this.method_18140(sprites);
    }

    @Override
    public void method_3070() {
        super.method_3070();
        // After the base tick advances the age, alpha is 1 - age/lifetime; for example, age 10 of
        // 40 gives 0.75.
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
            return new InfectionParticle(world, x, y, z, vx, vy, vz, sprites);
        }
    }
}
