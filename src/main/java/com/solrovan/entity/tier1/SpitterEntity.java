/*
 * Defines a ranged tier-one parasite that implements class_1603 so it can fire acid at its target.
 * The class_1381 goal in slot 1 comes before a melee fallback in slot 3. When method_7105 is
 * called it builds an AcidProjectile owned by this entity and aims it with extra lift that grows
 * with horizontal distance. It then plays a pitched spit sound, swings the hand, and only then
 * adds the projectile to the level. The constructor sets a noise sensitivity of 40, and two
 * GeckoLib controllers choose between walk, idle and spit animations.
 */
package com.solrovan.entity.tier1;

import com.solrovan.ai.noise.InvestigateNoiseGoal;
import com.solrovan.entity.base.AbstractParasite;
import com.solrovan.entity.base.ParasiteAlly;
import com.solrovan.entity.projectile.AcidProjectile;
import com.solrovan.registry.ModSounds;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1381;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1603;
import net.minecraft.class_1937;
import net.minecraft.class_3414;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

public class SpitterEntity extends AbstractParasite implements class_1603 {

    protected static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenLoop("animation.spitter.idle");
    protected static final RawAnimation WALK_ANIM = RawAnimation.begin().thenLoop("animation.spitter.walk");
    protected static final RawAnimation SPIT_ANIM = RawAnimation.begin().thenPlay("animation.spitter.spit");
    protected static final RawAnimation DEATH_ANIM = RawAnimation.begin().thenPlay("animation.spitter.death");

    public SpitterEntity(class_1299<? extends SpitterEntity> type, class_1937 level) {
        super(type, level);
        // 40 is the lowest noise sensitivity of the four tier-one types, set after super so it
        // replaces the parent's value.
        this.noiseSensitivity = 40;
    }

    /**
     * Of the four builders, this one has the highest first value at 18.0 and the lowest third
     * value at 0.22.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 18.0)
                .method_26868(class_5134.field_23721, 6.0)
                .method_26868(class_5134.field_23719, 0.22)
                .method_26868(class_5134.field_23717, 32.0);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        // Maintain range and shoot
        this.field_6201.method_6277(1, new class_1381(this, 1.0, 40, 15.0f));
        // Melee sits in slot 3 behind the ranged goal in slot 1, and slot 2 is left empty.
        this.field_6201.method_6277(3, new class_1366(this, 1.0, false));
        this.field_6201.method_6277(4, new InvestigateNoiseGoal(this));
        this.field_6201.method_6277(5, new class_1394(this, 0.6));
        this.field_6201.method_6277(6, new class_1376(this));

        this.field_6185.method_6277(1, new class_1399(this, ParasiteAlly.class));
        // This target goal skips any candidate that implements ParasiteAlly.
        this.field_6185.method_6277(2, new class_1400<>(this, class_1309.class, 10, true, false,
                entity -> !(entity instanceof ParasiteAlly)));
    }

    @Override
    public void method_7105(class_1309 target, float pullProgress) {
        // The projectile is created in this entity's own level with this entity passed as its
        // owner.
        AcidProjectile projectile = new AcidProjectile(this.method_37908(), this);
        double dx = target.method_23317() - this.method_23317();
        // Vertical offset is measured from the projectile's method_23318, not this entity's, so dy
        // is the height difference from where the acid starts.
        double dy = target.method_23320() - projectile.method_23318();
        double dz = target.method_23321() - this.method_23321();
        // dist is horizontal only; dy is left out so the lift below depends on ground distance
        // alone.
        double dist = Math.sqrt(dx * dx + dz * dz);

        // Arc trajectory aimed at target
        projectile.method_7485(dx, dy + dist * 0.2, dz, 1.2F, 8.0F);
        // Pitch is 1.0 plus 0.2 times a value from field_5974, so repeated spits vary in pitch.
        this.method_5783(ModSounds.SPITTER_SPIT, 1.0f, 1.0f + this.field_5974.method_43057() * 0.2f);
        this.method_6104(class_1268.field_5808); // plays the spit animation
        // Added to the level last, after method_7485 has already set its heading, so it enters the
        // world already aimed.
        this.method_37908().method_8649(projectile);
    }

    @Override
    protected int getInfectionAmount() {
        // Returns 100, between the Crawler's 50 and the Lurker's 150.
        return 100;
    }

    @Override
    protected int getParasiteTier() {
        return 1;
    }

    @Override
    public int method_5970() {
        return 200;
    }

    @Override
    protected float method_6107() {
        return 0.7f;
    }

    @Override
    protected class_3414 method_5994() {
        return ModSounds.SPITTER_IDLE;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return ModSounds.SPITTER_HURT;
    }

    @Override
    protected class_3414 method_6002() {
        return ModSounds.SPITTER_DEATH;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "locomotion", 5, state -> {
            // isMoving selects the walk loop, and otherwise the idle loop.
            if (state.isMoving()) {
                return state.setAndContinue(WALK_ANIM);
            }
            return state.setAndContinue(IDLE_ANIM);
        }));
        controllers.add(new AnimationController<>(this, "attack", 3, state -> {
            // The spit animation is shown while field_6252 is true, which the method_6104 call in
            // method_7105 sets up; otherwise this controller stops.
            if (this.field_6252) {
                return state.setAndContinue(SPIT_ANIM);
            }
            return PlayState.STOP;
        }));
    }
}
