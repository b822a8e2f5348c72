/*
 * Defines a flying tier-one parasite. The constructor replaces field_6207 with a class_1331, and
 * method_5965 returns a class_1407 navigator configured by three flags. Its attribute builder is
 * the only one of the four that sets field_23720. Fall handling is overridden so that method_5747
 * always returns false and method_5623 does nothing. It uses melee with the highest speed argument
 * in the group. Its sound overrides reuse the three Crawler sound events, and two GeckoLib
 * controllers choose between fly, idle and attack animations.
 */
package com.solrovan.entity.tier1;

import com.solrovan.ai.noise.InvestigateNoiseGoal;
import com.solrovan.entity.base.AbstractParasite;
import com.solrovan.entity.base.ParasiteAlly;
import com.solrovan.registry.ModSounds;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1331;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1395;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1407;
import net.minecraft.class_1408;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3414;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

public class SwooperEntity extends AbstractParasite {

    protected static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenLoop("animation.swooper.idle");
    protected static final RawAnimation FLY_ANIM = RawAnimation.begin().thenLoop("animation.swooper.fly");
    protected static final RawAnimation ATTACK_ANIM = RawAnimation.begin().thenPlay("animation.swooper.attack");

    public SwooperEntity(class_1299<? extends SwooperEntity> type, class_1937 level) {
        super(type, level);
        // Assigned after super, so this class_1331, built with 10 and false, replaces whatever the
        // parent constructor placed in field_6207.
        this.field_6207 = new class_1331(this, 10, false);
        // 70 is the highest noise sensitivity among the four tier-one types.
        this.noiseSensitivity = 70;
    }

    @Override
    protected class_1408 method_5965(class_1937 level) {
        // The three setters are called before returning, so the navigator is configured with
        // false, true and true before the entity uses it.
        class_1407 nav = new class_1407(this, level);
        nav.method_6332(false);
        nav.method_6354(true);
        nav.method_6331(true);
        return nav;
    }

    /**
     * Five values instead of four; the extra field_23720 entry of 0.4 appears only in this
     * builder.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 14.0)
                .method_26868(class_5134.field_23721, 5.0)
                .method_26868(class_5134.field_23719, 0.30)
                .method_26868(class_5134.field_23717, 32.0)
                .method_26868(class_5134.field_23720, 0.4);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        // Melee takes slot 1 with 1.5, the largest speed argument of the four melee goals (1.2,
        // 1.4, 1.0, 1.5).
        this.field_6201.method_6277(1, new class_1366(this, 1.5, false));
        this.field_6201.method_6277(3, new InvestigateNoiseGoal(this));
        // class_1395 with 1.0 fills slot 4, where the other types put a class_1394 with 0.6 or 0.8
        // in slot 5.
        this.field_6201.method_6277(4, new class_1395(this, 1.0));
        this.field_6201.method_6277(5, new class_1361(this, class_1657.class, 8.0f));
        this.field_6201.method_6277(6, new class_1376(this));

        this.field_6185.method_6277(1, new class_1399(this, ParasiteAlly.class));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1309.class, 10, true, false,
                entity -> !(entity instanceof ParasiteAlly)));
    }

    @Override
    public boolean method_5740() {
        // Returns true unconditionally, whatever the entity's state.
        return true;
    }

    @Override
    public boolean method_5747(float fallDistance, float multiplier, class_1282 source) {
        return false; // Never takes fall damage
    }

    /**
     * Overridden with an empty body and no super call, so the parent's version of this method
     * never runs for this entity.
     */
    @Override
    protected void method_5623(double y, boolean onGround, class_2680 state, class_2338 pos) {
        // No fall damage
    }

    @Override
    protected int getInfectionAmount() {
        // Returns 80, second lowest after the Crawler's 50.
        return 80;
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
        // 0.6 here, where the other three types return 0.7.
        return 0.6f;
    }

    @Override
    protected class_3414 method_5994() {
        // All three sound overrides return CRAWLER events, so this type shares the Crawler's idle,
        // hurt and death sounds.
        return ModSounds.CRAWLER_IDLE;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return ModSounds.CRAWLER_HURT;
    }

    @Override
    protected class_3414 method_6002() {
        return ModSounds.CRAWLER_DEATH;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "locomotion", 5, state -> {
            // While moving, the fly loop plays; otherwise the idle loop plays, with the same
            // 5-tick transition as the others.
            if (state.isMoving()) {
                return state.setAndContinue(FLY_ANIM);
            }
            return state.setAndContinue(IDLE_ANIM);
        }));
        controllers.add(new AnimationController<>(this, "attack", 3, state -> {
            // Plays the attack animation only while field_6252 is true, and returns STOP
            // otherwise.
            if (this.field_6252) {
                return state.setAndContinue(ATTACK_ANIM);
            }
            return PlayState.STOP;
        }));
    }
}
