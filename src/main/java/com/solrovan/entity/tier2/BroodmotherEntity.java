/*
 * Defines a large parasite that, on each method_5773 call past the early return, first prunes its
 * list of spawned crawlers and then spawns a new one on a countdown while under a configured cap.
 * When config allows and method_5942().method_23966() is true, it also breaks weak blocks around
 * itself. The cleanup step and spawnCrawler share the children list and the spawnCooldown field,
 * and cleanup runs first so the cap check counts only live children. On method_6078 it releases a
 * burst of crawlers and two spitters, and its other overrides supply fixed stats, goals, sounds
 * and GeckoLib animation controllers.
 */
package com.solrovan.entity.tier2;

import com.solrovan.ai.noise.InvestigateNoiseGoal;
import com.solrovan.config.ParasitesConfig;
import com.solrovan.entity.base.AbstractParasite;
import com.solrovan.entity.base.ParasiteAlly;
import com.solrovan.entity.tier1.CrawlerEntity;
import com.solrovan.entity.tier1.SpitterEntity;
import com.solrovan.registry.ModEntities;
import com.solrovan.registry.ModSounds;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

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
import net.minecraft.class_2338;
import net.minecraft.class_3414;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

/**
 * Broodmother (Tier 2): A large, slow but extremely resilient parasite
 * that continuously spawns Crawlers. It's the "mom" of the hive small
 * creatures come out of her even when she's just sitting there.
 *
 * Killing it is important to stop the infestation.
 */
public class BroodmotherEntity extends AbstractParasite {

    /**
     * IDLE_ANIM and WALK_ANIM repeat through thenLoop, while SPAWN_ANIM and SCREAM_ANIM use
     * thenPlay and run once per trigger; registerControllers chooses among IDLE_ANIM, WALK_ANIM
     * and SCREAM_ANIM.
     */
    protected static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenLoop("animation.broodmother.idle");
    protected static final RawAnimation WALK_ANIM = RawAnimation.begin().thenLoop("animation.broodmother.walk");
    protected static final RawAnimation SPAWN_ANIM = RawAnimation.begin().thenPlay("animation.broodmother.spawn");
    protected static final RawAnimation SCREAM_ANIM = RawAnimation.begin().thenPlay("animation.broodmother.scream");

    /**
     * Number of calls left before the next spawn attempt; it starts at 0, so the first call past
     * the early return can spawn at once if the entity is below the cap.
     */
    private int spawnCooldown = 0;
    /**
     * Holds only the crawlers made by spawnCrawler. The weak references let a crawler be collected
     * without this list keeping it alive, and method_5773 prunes cleared or finished entries
     * before the cap check.
     */
    private final List<WeakReference<CrawlerEntity>> children = new ArrayList<>();

    public BroodmotherEntity(class_1299<? extends BroodmotherEntity> type, class_1937 level) {
        super(type, level);
        // Set after super, so it replaces any value the base constructor assigned; Infector uses
        // the same 30 and Stalker uses 80.
        this.noiseSensitivity = 30;
    }

    @Override
    protected int getInfectionAmount() { return 150; }

    @Override
    protected int getParasiteTier() { return 2; }

    public static class_5132.class_5133 createAttributes() {
        // Six values are chained onto the builder from class_1588.method_26918(). Against
        // Infector, field_23716 is 80.0 versus 25.0 and field_23719 is 0.15 versus 0.35, and this
        // is the only type here that sets field_23718.
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 80.0)
                .method_26868(class_5134.field_23721, 6.0)
                .method_26868(class_5134.field_23719, 0.15)
                .method_26868(class_5134.field_23717, 16.0)
                .method_26868(class_5134.field_23724, 6.0)
                .method_26868(class_5134.field_23718, 0.8);
    }

    @Override
    protected void method_5959() {
        // field_6201 receives five entries and field_6185 receives two, each with an integer
        // ordering key passed first to method_6277.
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.0, false));
        this.field_6201.method_6277(4, new InvestigateNoiseGoal(this));
        this.field_6201.method_6277(5, new class_1394(this, 0.4));
        this.field_6201.method_6277(6, new class_1376(this));

        this.field_6185.method_6277(1, new class_1399(this, ParasiteAlly.class));
        // The predicate rejects any ParasiteAlly, so this entry only ever considers class_1309
        // instances outside the hive.
        this.field_6185.method_6277(2, new class_1400<>(this, class_1309.class, 10,
                true, false, e -> !(e instanceof ParasiteAlly)));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Returning here when field_9236 is set skips pruning, spawning and block breaking, so the
        // children list and the cooldown only change on the other path.
        if (method_37908().field_9236) return;

        // Clean up dead children
        children.removeIf(ref -> {
            CrawlerEntity child = ref.get();
            return child == null || child.method_29504() || child.method_31481();
        });

        // Spawn crawlers
        if (spawnCooldown > 0) {
            spawnCooldown--;
        } else if (children.size() < ParasitesConfig.broodmotherMaxChildren) {
            // spawnCooldown is reset even if spawnCrawler creates nothing, so a failed attempt
            // still waits a full interval.
            spawnCrawler();
            spawnCooldown = ParasitesConfig.broodmotherSpawnInterval;
        }

        // Block breaking - the broodmother is massive and clears paths
        if (ParasitesConfig.blockBreakingEnabled && this.method_5942().method_23966()) {
            class_2338 pos = this.method_24515();
            for (int dx = -2; dx <= 2; dx++) {
                for (int dy = 0; dy <= 2; dy++) {
                    for (int dz = -2; dz <= 2; dz++) {
                        class_2338 target = pos.method_10069(dx, dy, dz);
                        float hardness = this.method_37908().method_8320(target).method_26214(this.method_37908(), target);
                        // A negative hardness fails the first test and anything at 2.0 or above is
                        // kept. Only positions where method_26215 is false and hardness lies in
                        // [0, 2.0) go to method_22352.
                        if (hardness >= 0 && hardness < 2.0f
                                && !this.method_37908().method_8320(target).method_26215()) {
                            this.method_37908().method_22352(target, true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Places one crawler on a circle of radius 2 around this entity at its method_23318 height,
     * passes a random value times 360 as the fourth argument, adds it with method_8649 and records
     * it in children. For example, a method_43058 result of 0.25 gives an angle of π/2, so the
     * offset is x + 0, z + 2. If method_5883 returns null, nothing is added or tracked.
     */
    private void spawnCrawler() {
        CrawlerEntity crawler = ModEntities.CRAWLER.method_5883(this.method_37908());
        if (crawler != null) {
            double angle = this.field_5974.method_43058() * Math.PI * 2;
            crawler.method_5808(this.method_23317() + Math.cos(angle) * 2,
                    this.method_23318(),
                    this.method_23321() + Math.sin(angle) * 2,
                    this.field_5974.method_43057() * 360, 0.0F);
            this.method_37908().method_8649(crawler);
            children.add(new WeakReference<>(crawler));
        }
    }

    @Override
    public void method_6078(class_1282 source) {
        // super runs first. The burst below happens only when field_9236 is false and
        // deathSpawnsEnabled is on, and the crawlers it creates are never added to children.
        super.method_6078(source);
        if (!method_37908().field_9236 && ParasitesConfig.deathSpawnsEnabled) {
            // Death burst spawning a bunch of smaller parasites
            for (int i = 0, n = 5 + field_5974.method_43048(4); i < n; i++) {
                CrawlerEntity crawler = ModEntities.CRAWLER.method_5883(method_37908());
                if (crawler != null) {
                    crawler.method_5808(method_23317() + field_5974.method_43059() * 2, method_23318(),
                            method_23321() + field_5974.method_43059() * 2,
                            field_5974.method_43057() * 360, 0.0F);
                    method_37908().method_8649(crawler);
                }
            }
            // Makes exactly two spitter attempts, and any attempt where method_5883 returns null
            // is skipped.
            for (int i = 0; i < 2; i++) {
                SpitterEntity spitter = ModEntities.SPITTER.method_5883(method_37908());
                if (spitter != null) {
                    spitter.method_5808(method_23317() + field_5974.method_43059(), method_23318(),
                            method_23321() + field_5974.method_43059(),
                            field_5974.method_43057() * 360, 0.0F);
                    method_37908().method_8649(spitter);
                }
            }
        }
    }

    @Override
    public int method_5970() {
        // 240 here, against 300 for Infector and 400 for Stalker.
        return 240;
    }

    @Override
    protected float method_6107() { return 0.9F; }

    @Override
    protected class_3414 method_5994() { return ModSounds.BROODMOTHER_IDLE; }

    @Override
    protected class_3414 method_6011(class_1282 source) { return ModSounds.BROODMOTHER_HURT; }

    @Override
    protected class_3414 method_6002() { return ModSounds.BROODMOTHER_DEATH; }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // In GeckoLib controllers the third argument is the transition length in ticks. The
        // locomotion controller plays WALK_ANIM while state.isMoving() is true and IDLE_ANIM
        // otherwise.
        controllers.add(new AnimationController<>(this, "locomotion", 5, state -> {
            if (state.isMoving()) return state.setAndContinue(WALK_ANIM);
            return state.setAndContinue(IDLE_ANIM);
        }));
        controllers.add(new AnimationController<>(this, "action", 3, state -> {
            // SCREAM_ANIM plays only while field_6252 is true; otherwise this controller returns
            // STOP and only locomotion animates.
            if (this.field_6252) return state.setAndContinue(SCREAM_ANIM);
            return PlayState.STOP;
        }));
    }
}
