/*
 * Client particle built by its Factory: it keeps the base constructor's velocity, floats upward,
 * lives 8 to 15 ticks at double size, and loses green each tick so that its orange shifts toward
 * red.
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

/** Meteor fire particle: a large bright orange flame that flickers up and turns red as it burns out. */
@Environment(EnvType.CLIENT)
public class MeteorFireParticle extends class_4003 {
    protected MeteorFireParticle(class_638 world, double x, double y, double z, double vx, double vy, double vz,
            class_4002 sprites) {
        super(world, x, y, z, vx, vy, vz);
        this.field_28786 = 0.9f;
        // Negative gravity makes the base tick accelerate the flame upward, while the drag factor
        // of 0.9 above damps all of its velocity each tick.
        this.field_3844 = -0.1f;
        this.field_3847 = 8 + this.field_3840.method_43048(8);
        this.field_17867 *= 2.0f;
        this.method_3084(1.0f, 0.6f + this.field_3840.method_43057() * 0.2f, 0.1f);
        this.method_18140(sprites);
    }

    @Override
    public void method_3070() {
        super.method_3070();
        // The green channel shrinks by 10% per tick after the base tick: starting at 0.6, eight
        // ticks leave about 0.26, so red dominates.
        this.field_3842 *= 0.9f;
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    public record Factory(class_4002 sprites) implements class_707<class_2400> {
        @Override
        public class_703 method_3090(class_2400 type, class_638 world, double x, double y, double z,
                                     double vx, double vy, double vz) {
            return new MeteorFireParticle(world, x, y, z, vx, vy, vz, sprites);
        }
    }
}
