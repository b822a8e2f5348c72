/*
 * Client particle built by its Factory for each spawn: the constructor sets a random upward throw,
 * gravity, lifetime, size and green tint, and the inherited tick then moves the particle and
 * removes it when its age reaches the lifetime.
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

/** Acid splash particle: a bright green droplet thrown up that falls back quickly. */
@Environment(EnvType.CLIENT)
public class AcidSplashParticle extends class_4003 {
    protected AcidSplashParticle(class_638 world, double x, double y, double z, double vx, double vy, double vz,
            class_4002 sprites) {
        super(world, x, y, z, vx, vy, vz);
        // Replaces the velocity set by the base constructor with the given vx plus up to ±0.05 of
        // jitter; for example, vx 0 with a random 0.9 gives 0.04.
        this.field_3852 = vx + (this.field_3840.method_43057() - 0.5f) * 0.1f;
        // Adds an upward kick of 0.1 to 0.2, which the gravity strength of 0.8 set below soon
        // reverses.
        this.field_3869 = vy + 0.1 + this.field_3840.method_43057() * 0.1f;
        this.field_3850 = vz + (this.field_3840.method_43057() - 0.5f) * 0.1f;
        this.field_3844 = 0.8f;
        this.field_3847 = 15 + this.field_3840.method_43048(10);
        this.field_17867 *= 0.5f;
        this.method_3084(0.35f, 0.95f, 0.15f);
        this.method_18140(sprites);
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    public record Factory(class_4002 sprites) implements class_707<class_2400> {
        @Override
        public class_703 method_3090(class_2400 type, class_638 world, double x, double y, double z,
                                     double vx, double vy, double vz) {
            return new AcidSplashParticle(world, x, y, z, vx, vy, vz, sprites);
        }
    }
}
