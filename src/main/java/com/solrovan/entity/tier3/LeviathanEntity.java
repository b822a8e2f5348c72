/*
 * Runs a mobile boss parasite that chases targets and smashes through terrain. Each server tick
 * its boss bar follows its health ratio. While its navigation is active and block breaking is
 * enabled in ParasitesConfig, it breaks soft blocks around and above it. A landed melee hit also
 * throws the target away horizontally. Goals combine melee chasing, noise investigation and idle
 * wandering. Players join and leave the boss bar through the two player hooks, and death reports
 * to SolroVan on the server.
 */
package com.solrovan.entity.tier3;

import com.solrovan.SolroVan;
import com.solrovan.ai.noise.InvestigateNoiseGoal;
import com.solrovan.config.ParasitesConfig;
import com.solrovan.entity.base.AbstractParasite;
import com.solrovan.entity.base.ParasiteAlly;
import com.solrovan.registry.ModItems;
import com.solrovan.registry.ModSounds;

import net.minecraft.class_1259;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

public class LeviathanEntity extends AbstractParasite {

    protected static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenLoop("animation.leviathan.idle");
    protected static final RawAnimation EMERGE_ANIM = RawAnimation.begin().thenPlay("animation.leviathan.emerge");
    protected static final RawAnimation SWIM_ANIM = RawAnimation.begin().thenLoop("animation.leviathan.swim");
    protected static final RawAnimation LUNGE_ANIM = RawAnimation.begin().thenPlay("animation.leviathan.lunge");

    /**
     * One bar is shared by all viewers added in the player hooks, and the tick updates its fill.
     */
    private final class_3213 bossBar = new class_3213(
        class_2561.method_43470("Leviathan"), class_1259.class_1260.field_5784, class_1259.class_1261.field_5795);

    public LeviathanEntity(class_1299<? extends LeviathanEntity> type, class_1937 level) {
        super(type, level);
        this.noiseSensitivity = 120;
        this.bossBar.method_5406(true);
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26918()
            .method_26868(class_5134.field_23716, 500.0D)
            .method_26868(class_5134.field_23721, 20.0D)
            .method_26868(class_5134.field_23719, 0.3D)
            .method_26868(class_5134.field_23717, 96.0D)
            .method_26868(class_5134.field_23724, 15.0D)
            .method_26868(class_5134.field_23718, 1.0D);
    }

    /**
     * Lower priority numbers win, so melee chasing overrides noise investigation, which in turn
     * overrides wandering and looking around.
     */
    protected void method_5959() {
        this.field_6201.method_6277(1, new class_1366(this, 1.2D, false));
        this.field_6201.method_6277(4, new InvestigateNoiseGoal(this));
        this.field_6201.method_6277(5, new class_1394(this, 0.5D));
        this.field_6201.method_6277(6, new class_1361(this,
            class_1657.class, 48.0f));
        this.field_6201.method_6277(7, new class_1376(this));

        this.field_6185.method_6277(1, new class_1399(this,
            ParasiteAlly.class));
        // Targets come after retaliation and include any visible living entity that is not a
        // ParasiteAlly.
        this.field_6185.method_6277(2, new class_1400<>(this,
            class_1309.class, 10, true, false,
            e -> !(e instanceof ParasiteAlly)));
    }

    public int method_5748() { return 6000; }

    @Override
    public void method_5837(class_3222 player) {
        super.method_5837(player);
        this.bossBar.method_14088(player);
    }

    @Override
    public void method_5742(class_3222 player) {
        super.method_5742(player);
        this.bossBar.method_14089(player);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Terrain breaking and boss bar updates happen only on the server side.
        if (!this.method_37908().field_9236) {
            this.bossBar.method_5408(this.method_6032() / this.method_6063());

            // Destroy terrain — smash through soft blocks while moving
            if (ParasitesConfig.blockBreakingEnabled && this.method_5942().method_23966()) {
                class_2338 pos = this.method_24515();
                // Scans a 3 by 4 by 3 box: one block to each side horizontally, from the
                // leviathan's own block level up to three above it. That is 36 positions every
                // tick.
                for (int dx = -1; dx <= 1; dx++) {
                    for (int dy = 0; dy <= 3; dy++) {
                        for (int dz = -1; dz <= 1; dz++) {
                            class_2338 target = pos.method_10069(dx, dy, dz);
                            float hardness = this.method_37908().method_8320(target)
                                .method_26214(this.method_37908(), target);
                            // Negative hardness marks unbreakable blocks and anything at 3 or
                            // above counts as too hard. Air is skipped, and every matching block
                            // is destroyed with drops.
                            if (hardness >= 0 && hardness < 3.0f
                                && !this.method_37908().method_8320(target).method_26215()) {
                                this.method_37908().method_22352(target, true);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // Knockback applies only when the inherited attack reports a hit and the target is living.
        boolean hit = super.method_6121(target);
        if (hit && target instanceof class_1309 living) {
            // Knockback launch on hit
            double dx = living.method_23317() - this.method_23317();
            double dz = living.method_23321() - this.method_23321();
            double dist = Math.sqrt(dx * dx + dz * dz);
            // The direction is normalized on the horizontal plane and scaled to 3, with a fixed
            // 0.6 upward push. For example, dx 3 and dz -4 give dist 5 and a push of (1.8, 0.6,
            // -2.4). The check skips the push when the two are exactly stacked, avoiding a divide
            // by zero.
            if (dist > 0) {
                living.method_5762(dx / dist * 3.0, 0.6, dz / dist * 3.0);
            }
        }
        return hit;
    }

    @Override
    protected int getInfectionAmount() { return 400; }

    @Override
    protected int getParasiteTier() { return 3; }

    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);
        // The kill callback runs only when the world is the server level type.
        if (this.method_37908() instanceof class_3218 serverLevel) {
            SolroVan.onBossKilled(serverLevel);
        }
    }

    @Override
    protected void method_6099(
        class_3218 level, class_1282 source, boolean recentlyHit) {
        super.method_6099(level, source, recentlyHit);
        // One heart and one fang are added after the inherited loot, whatever the value of
        // recentlyHit.
        this.method_5775(new class_1799(ModItems.PARASITE_HEART, 1));
        this.method_5775(new class_1799(ModItems.LEVIATHAN_FANG, 1));
    }

    public int method_5970() { return 400; }

    protected float method_6107() { return 1.3F; }

    protected class_3414 method_5994() {
        return ModSounds.LEVIATHAN_EMERGE; }

    protected class_3414 method_6011(class_1282 source) {
        return ModSounds.LEVIATHAN_ROAR; }

    protected class_3414 method_6002() {
        return ModSounds.LEVIATHAN_DEATH; }

    // --- GeckoLib Animation ---

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Swim loops while the leviathan is moving and idle loops otherwise. The action controller
        // plays the lunge only while field_6252 is set.
        controllers.add(new AnimationController<>(this, "body", 5, state -> {
            if (state.isMoving()) return state.setAndContinue(SWIM_ANIM);
            return state.setAndContinue(IDLE_ANIM);
        }));
        controllers.add(new AnimationController<>(this, "action", 3, state -> {
            if (this.field_6252) return state.setAndContinue(LUNGE_ANIM);
            return PlayState.STOP;
        }));
    }
}
