/*
 * Client particle built by its Factory: long-lived grey smoke that drifts up, grows each tick,
 * fades over its lifetime and switches sprite frames as it ages.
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

/** Meteor trail particle: grey smoke that lingers, grows and thins out behind a meteor. */
@Environment(EnvType.CLIENT)
public class MeteorTrailParticle extends class_4003 {
    /**
     * Kept because each tick picks the frame again from this provider by age, not only at
     * construction.
     */
    private final class_4002 sprites;

    protected MeteorTrailParticle(class_638 world, double x, double y, double z, double vx, double vy, double vz,
            class_4002 sprites) {
        super(world, x, y, z, vx, vy, vz);
        this.sprites = sprites;
        this.field_28786 = 0.96f;
        this.field_3844 = -0.05f;
        this.field_3847 = 40 + this.field_3840.method_43048(20);
        this.field_17867 *= 1.5f;
        // One random grey from 0.3 to 0.5 is used for all three channels, so the tint stays
        // neutral.
        float grey = 0.3f + this.field_3840.method_43057() * 0.2f;
        this.method_3084(grey, grey, grey);
        this.method_18140(sprites);
    }

    @Override
    public void method_3070() {
        super.method_3070();
        // Size grows by 1% per tick, compounding: over 40 ticks it reaches about 1.49 times its
        // start.
        this.field_17867 *= 1.01f;
        // Alpha falls linearly; for example, age 20 of 40 gives 0.5.
        this.field_3841 = 1.0f - (float) this.field_3866 / this.field_3847;
        this.method_18142(this.sprites);
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    public record Factory(class_4002 sprites) implements class_707<class_2400> {
        @Override
        public class_703 method_3090(class_2400 type, class_638 world, double x, double y, double z,
                                     double vx, double vy, double vz) {
            return new MeteorTrailParticle(world, x, y, z, vx, vy, vz, sprites);
        }
    }
}
