/*
 * Defines a wall-climbing tier-2 parasite with two boolean flags, STALKING and FROZEN, kept in
 * field_6011. They are registered in method_5693, read by registerControllers to pick the
 * locomotion animation, and changed by other classes through the public setters. isPlayerLookingAt
 * tests whether a player is 8 to 64 units away and facing almost straight at it. Past the early
 * return in method_5773 it breaks weak blocks in a narrow, tall box, and on method_6078 it
 * releases three crawlers.
 */
package com.solrovan.entity.tier2;

import com.solrovan.ai.hunting.FreezeWhenObservedGoal;
import com.solrovan.ai.hunting.StalkGoal;
import com.solrovan.ai.noise.InvestigateNoiseGoal;
import com.solrovan.config.ParasitesConfig;
import com.solrovan.entity.base.AbstractParasite;
import com.solrovan.entity.base.ParasiteAlly;
import com.solrovan.entity.tier1.CrawlerEntity;
import com.solrovan.registry.ModEntities;
import com.solrovan.registry.ModSounds;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3414;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

/**
 * Stalker (Tier 2): Follows a player at a distance and freezes while
 * being observed. Can climb walls. Emits low breathing sounds.
 */
public class StalkerEntity extends AbstractParasite {

    /**
     * Both keys are created with class_2945.method_12791 for this class and get their false
     * defaults in method_5693; field_6011 can only read or write them after that registration.
     */
    private static final class_2940<Boolean> STALKING = class_2945.method_12791(StalkerEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> FROZEN = class_2945.method_12791(StalkerEntity.class, class_2943.field_13323);

    /**
     * Looping entries use thenLoop; COMBO_ANIM and ROAR_ANIM use thenPlay and run once per
     * trigger.
     */
    protected static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenLoop("animation.stalker.idle");
    protected static final RawAnimation STALK_ANIM = RawAnimation.begin().thenLoop("animation.stalker.stalk");
    protected static final RawAnimation GALLOP_ANIM = RawAnimation.begin().thenLoop("animation.stalker.gallop");
    protected static final RawAnimation COMBO_ANIM = RawAnimation.begin().thenPlay("animation.stalker.combo");
    protected static final RawAnimation FREEZE_ANIM = RawAnimation.begin().thenLoop("animation.stalker.freeze");
    protected static final RawAnimation ROAR_ANIM = RawAnimation.begin().thenPlay("animation.stalker.roar");
    protected static final RawAnimation TENDRIL_ANIM = RawAnimation.begin().thenLoop("animation.stalker.tendrils_idle");

    public StalkerEntity(class_1299<? extends StalkerEntity> type, class_1937 level) {
        super(type, level);
        this.noiseSensitivity = 80; // Very keen hearing
    }

    @Override
    public boolean canClimbWalls() { return true; }

    @Override
    protected int getInfectionAmount() { return 200; }

    @Override
    protected int getParasiteTier() { return 2; }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        // super must run first so the base entries are registered, and then both flags start out
        // false.
        super.method_5693(builder);
        builder.method_56912(STALKING, false);
        builder.method_56912(FROZEN, false);
    }

    public static class_5132.class_5133 createAttributes() {
        // field_23721 is 10.0, the highest of the three types, and field_23717 is 64.0, matching
        // the upper distance bound in isPlayerLookingAt.
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 40.0)
                .method_26868(class_5134.field_23721, 10.0)
                .method_26868(class_5134.field_23719, 0.28)
                .method_26868(class_5134.field_23717, 64.0)
                .method_26868(class_5134.field_23724, 4.0);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        // FreezeWhenObservedGoal and StalkGoal take keys 1 and 2, so they are ordered ahead of
        // class_1366 at 3.
        this.field_6201.method_6277(1, new FreezeWhenObservedGoal(this));
        this.field_6201.method_6277(2, new StalkGoal(this));
        this.field_6201.method_6277(3, new class_1366(this, 1.4, false));
        this.field_6201.method_6277(4, new InvestigateNoiseGoal(this));
        this.field_6201.method_6277(5, new class_1394(this, 0.6));
        this.field_6201.method_6277(7, new class_1376(this));

        this.field_6185.method_6277(1, new class_1399(this, ParasiteAlly.class));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1309.class, 10,
                true, false, e -> !(e instanceof ParasiteAlly)));
    }

    public boolean isStalking() {
        // Reads STALKING from field_6011; setStalking writes it, and the locomotion controller
        // checks it only after FROZEN and method_5624.
        return this.field_6011.method_12789(STALKING);
    }

    public void setStalking(boolean stalking) {
        this.field_6011.method_12778(STALKING, stalking);
    }

    public boolean isFrozen() {
        // FROZEN is the first check in the locomotion controller, so it takes precedence over
        // every other state.
        return this.field_6011.method_12789(FROZEN);
    }

    public void setFrozen(boolean frozen) {
        this.field_6011.method_12778(FROZEN, frozen);
    }

    /**
     * Check if the given player is looking at this stalker.
     */
    public boolean isPlayerLookingAt(class_1657 player) {
        // Distance gate: below 8.0 or above 64.0 the method returns false without the angle test,
        // so a player at distance 5 staring straight at it still gets false, while exactly 8.0 or
        // 64.0 passes.
        double dist = this.method_5739(player);
        if (dist > 64.0 || dist < 8.0) return false;

        class_243 lookVec = player.method_5828(1.0F);
        // Vector from the player's method_33571 point to this entity's method_19538 position,
        // normalised by method_1029 so the dot product depends only on direction.
        class_243 toStalker = this.method_19538().method_1020(player.method_33571()).method_1029();
        double dot = lookVec.method_1026(toStalker);
        // If lookVec is also unit length, the dot product is the cosine of the angle between the
        // two vectors, and 0.97 corresponds to about 14 degrees.
        return dot > 0.97; // Looking very directly at it
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Returns when field_9236 is set, so the block breaking below only runs on the other path.
        if (method_37908().field_9236) return;

        // Block breaking - stalkers tear through thin barriers
        if (ParasitesConfig.blockBreakingEnabled && this.method_5942().method_23966()) {
            class_2338 pos = this.method_24515();
            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = 0; dy <= 3; dy++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        class_2338 target = pos.method_10069(dx, dy, dz);
                        float hardness = this.method_37908().method_8320(target).method_26214(this.method_37908(), target);
                        // Breaks a position only if hardness is in [0, 1.5) and method_26215 is
                        // false; a negative hardness fails the first test.
                        if (hardness >= 0 && hardness < 1.5f
                                && !this.method_37908().method_8320(target).method_26215()) {
                            this.method_37908().method_22352(target, true);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void method_6078(class_1282 source) {
        // After super, exactly three crawler attempts run when field_9236 is false and
        // deathSpawnsEnabled is on. Each uses unscaled method_43059() offsets, and any attempt
        // where method_5883 returns null is skipped.
        super.method_6078(source);
        if (!method_37908().field_9236 && ParasitesConfig.deathSpawnsEnabled) {
            for (int i = 0; i < 3; i++) {
                CrawlerEntity crawler = ModEntities.CRAWLER.method_5883(method_37908());
                if (crawler != null) {
                    crawler.method_5808(method_23317() + field_5974.method_43059(), method_23318(),
                            method_23321() + field_5974.method_43059(),
                            field_5974.method_43057() * 360, 0.0F);
                    method_37908().method_8649(crawler);
                }
            }
        }
    }

    @Override
    public int method_5970() { return 400; }

    @Override
    protected float method_6107() { return 0.9F; }

    @Override
    protected class_3414 method_5994() { return ModSounds.STALKER_BREATHE; }

    @Override
    protected class_3414 method_6011(class_1282 source) { return ModSounds.STALKER_HURT; }

    @Override
    protected class_3414 method_6002() { return ModSounds.STALKER_DEATH; }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "locomotion", 5, state -> {
            // The checks run in order, so FROZEN beats method_5624 and method_5624 beats STALKING;
            // every remaining case, moving or not, falls through to IDLE_ANIM.
            if (this.isFrozen()) return state.setAndContinue(FREEZE_ANIM);
            if (this.method_5624()) return state.setAndContinue(GALLOP_ANIM);
            if (this.isStalking()) return state.setAndContinue(STALK_ANIM);
            if (state.isMoving()) return state.setAndContinue(IDLE_ANIM);
            return state.setAndContinue(IDLE_ANIM);
        }));
        controllers.add(new AnimationController<>(this, "attack", 3, state -> {
            // COMBO_ANIM plays while field_6252 is true; otherwise this controller returns STOP.
            if (this.field_6252) return state.setAndContinue(COMBO_ANIM);
            return PlayState.STOP;
        }));
        // A third controller with a 10-tick transition that always loops TENDRIL_ANIM, running
        // alongside the other two.
        controllers.add(new AnimationController<>(this, "ambient", 10, state ->
                state.setAndContinue(TENDRIL_ANIM)));
    }
}
