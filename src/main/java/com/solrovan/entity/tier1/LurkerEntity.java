/*
 * Defines a wall-climbing tier-one parasite that waits in ambush. AmbushGoal sits in the slot
 * ahead of a faster melee goal, so this creature differs from the Crawler both in goal order and
 * in its attack speed. The constructor sets a noise sensitivity of 50, the static builder supplies
 * four attribute values, and two GeckoLib controllers switch between crawl, idle and attack
 * animations. Fixed overrides return the tier, an infection amount of 150 and the Lurker's own
 * sound events.
 */
package com.solrovan.entity.tier1;

import com.solrovan.ai.hunting.AmbushGoal;
import com.solrovan.ai.noise.InvestigateNoiseGoal;
import com.solrovan.entity.base.AbstractParasite;
import com.solrovan.entity.base.ParasiteAlly;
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
import net.minecraft.class_1937;
import net.minecraft.class_3414;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

public class LurkerEntity extends AbstractParasite {

    protected static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenLoop("animation.lurker.idle");
    protected static final RawAnimation CRAWL_ANIM = RawAnimation.begin().thenLoop("animation.lurker.crawl");
    protected static final RawAnimation DROP_ANIM = RawAnimation.begin().thenPlay("animation.lurker.drop");
    protected static final RawAnimation ATTACK_ANIM = RawAnimation.begin().thenPlay("animation.lurker.attack");

    public LurkerEntity(class_1299<? extends LurkerEntity> type, class_1937 level) {
        super(type, level);
        // Set after super so it replaces any value the parent constructor wrote; 50 sits between
        // the Spitter's 40 and the Crawler's 60.
        this.noiseSensitivity = 50;
    }

    @Override
    public boolean canClimbWalls() {
        return true;
    }

    /**
     * Compared with the Crawler, this gives 15 instead of 12, twice the 4.0 value at 8.0, a lower
     * 0.30 instead of 0.38, and 16 instead of 24.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 15.0)
                .method_26868(class_5134.field_23721, 8.0)
                .method_26868(class_5134.field_23719, 0.30)
                .method_26868(class_5134.field_23717, 16.0);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        // Ambush prey
        this.field_6201.method_6277(1, new AmbushGoal(this));
        // Fast melee
        this.field_6201.method_6277(2, new class_1366(this, 1.4, false));
        // Slot 3 is left empty, so the numbering jumps from 2 to 4 with nothing between the melee
        // and noise goals.
        this.field_6201.method_6277(4, new InvestigateNoiseGoal(this));
        this.field_6201.method_6277(5, new class_1394(this, 0.6));
        this.field_6201.method_6277(6, new class_1376(this));

        // Retaliate against attackers (not fellow parasites), then hunt any non-parasite living entity
        this.field_6185.method_6277(1, new class_1399(this, ParasiteAlly.class));
        // The lambda excludes every ParasiteAlly, so this goal only picks class_1309 instances
        // that are not parasites.
        this.field_6185.method_6277(2, new class_1400<>(this, class_1309.class, 10, true, false,
                entity -> !(entity instanceof ParasiteAlly)));
    }

    @Override
    protected int getInfectionAmount() {
        // Returns 150, the largest infection amount among the four tier-one types here.
        return 150;
    }

    @Override
    protected int getParasiteTier() {
        return 1;
    }

    @Override
    public int method_5970() {
        // Returns 240, the highest value of this method in the group.
        return 240;
    }

    @Override
    protected float method_6107() {
        return 0.7f;
    }

    @Override
    protected class_3414 method_5994() {
        // The ambient sound is a breathing event rather than an idle one, unlike the other three
        // types.
        return ModSounds.LURKER_BREATHE;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return ModSounds.LURKER_HURT;
    }

    @Override
    protected class_3414 method_6002() {
        return ModSounds.LURKER_DEATH;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "locomotion", 5, state -> {
            if (state.isMoving()) {
                // The locomotion controller picks the crawl loop whenever state.isMoving() is
                // true, and the idle loop otherwise.
                return state.setAndContinue(CRAWL_ANIM);
            }
            return state.setAndContinue(IDLE_ANIM);
        }));
        controllers.add(new AnimationController<>(this, "attack", 3, state -> {
            // The attack controller runs only while field_6252 is set and returns STOP otherwise.
            if (this.field_6252) {
                return state.setAndContinue(ATTACK_ANIM);
            }
            return PlayState.STOP;
        }));
    }
}
