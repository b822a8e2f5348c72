/*
 * Defines a tier-2 parasite made only of fixed stats, goals, sounds and two GeckoLib animation
 * controllers; it overrides neither method_5773 nor method_6078, so everything else comes from
 * AbstractParasite. Among the three tier-2 types here, it has the highest infection amount (500),
 * the lowest field_23716 (25.0) and the highest field_23719 (0.35).
 */
package com.solrovan.entity.tier2;

import com.solrovan.ai.noise.InvestigateNoiseGoal;
import com.solrovan.entity.base.AbstractParasite;
import com.solrovan.entity.base.ParasiteAlly;
import com.solrovan.registry.ModSounds;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1338;
import net.minecraft.class_1347;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3414;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

/**
 * Infector (Tier 2): An agile, fragile parasite that carries a heavy
 * infection load. It's fast and keeps its distance from players.
 */
public class InfectorEntity extends AbstractParasite {

    /**
     * registerControllers uses MOVE_ANIM, IDLE_ANIM and INFECT_ANIM. INFECT_ANIM uses thenPlay, so
     * it runs once per trigger instead of looping.
     */
    protected static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenLoop("animation.infector.idle");
    protected static final RawAnimation MOVE_ANIM = RawAnimation.begin().thenLoop("animation.infector.move");
    protected static final RawAnimation INFECT_ANIM = RawAnimation.begin().thenPlay("animation.infector.infect");
    protected static final RawAnimation FLEE_ANIM = RawAnimation.begin().thenLoop("animation.infector.flee");

    public InfectorEntity(class_1299<? extends InfectorEntity> type, class_1937 level) {
        super(type, level);
        // Same 30 as Broodmother, below Stalker's 80.
        this.noiseSensitivity = 30;
    }

    @Override
    protected int getInfectionAmount() { return 500; }

    @Override
    protected int getParasiteTier() { return 2; }

    public static class_5132.class_5133 createAttributes() {
        // Only four values are set, so field_23724 and field_23718 keep whatever
        // class_1588.method_26918() supplies. field_23717 is 32.0, between Broodmother's 16.0 and
        // Stalker's 64.0.
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 25.0)
                .method_26868(class_5134.field_23721, 2.0)
                .method_26868(class_5134.field_23719, 0.35)
                .method_26868(class_5134.field_23717, 32.0);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        // class_1366 gets 1.2 here, against 1.0 for Broodmother and 1.4 for Stalker.
        this.field_6201.method_6277(1, new class_1366(this, 1.2, false));
        // Two entries share key 4: this class_1338 aimed at class_1657 with 12.0F, 1.0 and 1.4,
        // and the InvestigateNoiseGoal on the next line.
        this.field_6201.method_6277(4, new class_1338<>(this, class_1657.class, 12.0F, 1.0, 1.4));
        this.field_6201.method_6277(4, new InvestigateNoiseGoal(this));
        this.field_6201.method_6277(5, new class_1394(this, 0.8));
        this.field_6201.method_6277(6, new class_1376(this));

        this.field_6185.method_6277(1, new class_1399(this, ParasiteAlly.class));
        // As in the other types, the predicate excludes every ParasiteAlly from this entry.
        this.field_6185.method_6277(2, new class_1400<>(this, class_1309.class, 10,
                true, false, e -> !(e instanceof ParasiteAlly)));
    }

    @Override
    public int method_5970() { return 300; }

    @Override
    protected float method_6107() { return 0.6F; }

    @Override
    protected class_3414 method_5994() { return ModSounds.INFECTOR_WHISPER; }

    @Override
    protected class_3414 method_6011(class_1282 source) { return ModSounds.INFECTOR_HURT; }

    @Override
    protected class_3414 method_6002() { return ModSounds.INFECTOR_DEATH; }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "locomotion", 5, state -> {
            if (state.isMoving()) return state.setAndContinue(MOVE_ANIM);
            return state.setAndContinue(IDLE_ANIM);
        }));
        controllers.add(new AnimationController<>(this, "action", 3, state -> {
            // INFECT_ANIM plays while field_6252 is true; otherwise the action controller returns
            // STOP.
            if (this.field_6252) return state.setAndContinue(INFECT_ANIM);
            return PlayState.STOP;
        }));
    }
}
