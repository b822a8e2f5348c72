/*
 * Runs a stationary boss parasite that fights by summoning. Each server tick it sets its boss bar
 * to its health ratio. As health falls past two-thirds and one-third, it raises a one-way phase
 * value stored in tracked entity data. While it has a target, it spawns a ring of crawlers, plus a
 * spitter from phase 2, on a cooldown that shortens with each phase. Players join and leave the
 * boss bar through the two player hooks, and death reports the kill to SolroVan on the server.
 */
package com.solrovan.entity.tier3;

import com.solrovan.SolroVan;
import com.solrovan.ai.hunting.HivemindSlamGoal;
import com.solrovan.entity.base.AbstractParasite;
import com.solrovan.entity.base.ParasiteAlly;
import com.solrovan.entity.tier1.CrawlerEntity;
import com.solrovan.entity.tier1.SpitterEntity;
import com.solrovan.registry.ModEntities;
import com.solrovan.registry.ModItems;
import com.solrovan.registry.ModSounds;

import net.minecraft.class_1259;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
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

public class HivemindEntity extends AbstractParasite {

    protected static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenLoop("animation.hivemind.idle");
    protected static final RawAnimation SLAM_ANIM = RawAnimation.begin().thenPlay("animation.hivemind.slam");
    protected static final RawAnimation EXPOSE_ANIM = RawAnimation.begin().thenPlay("animation.hivemind.expose");
    protected static final RawAnimation PHASE_ANIM = RawAnimation.begin().thenPlay("animation.hivemind.phase_transition");

    /**
     * The phase lives in tracked entity data, starts at 1 through the builder below, and is only
     * ever set to 1, 2 or 3. That keeps the cooldown division in the tick from ever dividing by
     * zero.
     */
    private static final class_2940<Integer> BOSS_PHASE =
        class_2945.method_12791(HivemindEntity.class, class_2943.field_13327);

    /**
     * One bar is shared by every viewer: the player hooks below add and remove viewers, and the
     * tick keeps its fill in step with health.
     */
    private final class_3213 bossBar = new class_3213(
        class_2561.method_43470("Hivemind"), class_1259.class_1260.field_5783, class_1259.class_1261.field_5795);

    /**
     * Ticks left before the next minion wave. It starts at 0, so the first wave comes on the first
     * tick the boss has a target.
     */
    private int spawnCooldown = 0;
    private static final int SPAWN_INTERVAL = 400; // ticks between minion spawns

    public HivemindEntity(class_1299<? extends HivemindEntity> type, class_1937 level) {
        super(type, level);
        this.noiseSensitivity = 100;
        this.bossBar.method_5406(true);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // The default must be registered here before getBossPhase can read the entry.
        builder.method_56912(BOSS_PHASE, 1);
    }

    /**
     * With 300 health, the tick's 0.66 and 0.33 thresholds put phase 2 at 198 health or below and
     * phase 3 at 99 or below.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26918()
            .method_26868(class_5134.field_23716, 300.0D)
            .method_26868(class_5134.field_23721, 15.0D)
            .method_26868(class_5134.field_23719, 0.0D) // Stationary
            .method_26868(class_5134.field_23717, 48.0D)
            .method_26868(class_5134.field_23724, 10.0D)
            .method_26868(class_5134.field_23718, 1.0D);
    }

    protected void method_5959() {
        this.field_6201.method_6277(1, new HivemindSlamGoal(this, 8.0D, 15.0f));

        // Targets come first from retaliation that ignores ParasiteAlly attackers, then from any
        // visible living entity that is not a ParasiteAlly.
        this.field_6185.method_6277(1, new class_1399(this,
            ParasiteAlly.class));
        this.field_6185.method_6277(2, new class_1400<>(this,
            class_1309.class, 10, true, false,
            e -> !(e instanceof ParasiteAlly)));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // All boss logic runs only on the server side of the world.
        if (!this.method_37908().field_9236) {
            this.bossBar.method_5408(this.method_6032() / this.method_6063());

            // Phase transitions
            float healthPercent = this.method_6032() / this.method_6063();
            int currentPhase = this.getBossPhase();
            // The lower threshold is checked first, so a drop from above 66% to under 33% in one
            // tick goes straight to phase 3. The currentPhase guards make phases one-way, so
            // healing never lowers them.
            if (healthPercent <= 0.33f && currentPhase < 3) {
                this.field_6011.method_12778(BOSS_PHASE, 3);
            } else if (healthPercent <= 0.66f && currentPhase < 2) {
                this.field_6011.method_12778(BOSS_PHASE, 2);
            }

            // Spawn minions
            if (spawnCooldown > 0) {
                spawnCooldown--;
            } else if (this.method_5968() != null) {
                spawnMinions();
                // Integer division gives 400 ticks in phase 1, 200 in phase 2 and 133 in phase 3.
                spawnCooldown = SPAWN_INTERVAL / this.getBossPhase();
            }
        }
    }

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

    private void spawnMinions() {
        int phase = this.getBossPhase();
        int count = phase + 1; // 2 at phase 1, 3 at phase 2, 4 at phase 3

        for (int i = 0; i < count; i++) {
            // Each crawler is placed on a radius-3 circle around the boss at a random angle, at
            // the same height and with a random yaw, then added to the world. A null from creation
            // skips only that one crawler.
            CrawlerEntity crawler = ModEntities.CRAWLER.method_5883(this.method_37908());
            if (crawler != null) {
                double angle = this.field_5974.method_43058() * Math.PI * 2;
                crawler.method_5808(
                    this.method_23317() + Math.cos(angle) * 3.0,
                    this.method_23318(),
                    this.method_23321() + Math.sin(angle) * 3.0,
                    this.field_5974.method_43057() * 360f, 0f);
                this.method_37908().method_8649(crawler);
            }
        }

        // At phase 2+, also spawn spitters
        if (phase >= 2) {
            SpitterEntity spitter = ModEntities.SPITTER.method_5883(this.method_37908());
            if (spitter != null) {
                double angle = this.field_5974.method_43058() * Math.PI * 2;
                spitter.method_5808(
                    this.method_23317() + Math.cos(angle) * 4.0,
                    this.method_23318(),
                    this.method_23321() + Math.sin(angle) * 4.0,
                    this.field_5974.method_43057() * 360f, 0f);
                this.method_37908().method_8649(spitter);
            }
        }
    }

    /**
     * Reads the tracked value, so it reflects the latest phase set in the tick.
     */
    public int getBossPhase() {
        return this.field_6011.method_12789(BOSS_PHASE);
    }

    @Override
    protected int getInfectionAmount() { return 300; }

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
        // Both drops are added after the inherited loot, whatever the value of recentlyHit.
        this.method_5775(new class_1799(ModItems.PARASITE_HEART, 1));
        // A random bound of 3 yields 0 to 2, so 2 to 4 membranes drop.
        this.method_5775(new class_1799(ModItems.HIVEMIND_MEMBRANE,
            2 + level.field_9229.method_43048(3)));
    }

    public int method_5970() { return 200; }

    protected float method_6107() { return 1.2F; }

    protected class_3414 method_5994() {
        return ModSounds.HIVEMIND_IDLE; }

    protected class_3414 method_6011(class_1282 source) {
        return ModSounds.HIVEMIND_PHASE; }

    protected class_3414 method_6002() {
        return ModSounds.HIVEMIND_DEATH; }

    // --- GeckoLib Animation ---

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The body controller loops idle. The action controller plays slam only while field_6252
        // is set and stops otherwise. Their transition lengths are 5 and 3 ticks.
        controllers.add(new AnimationController<>(this, "body", 5, state ->
            state.setAndContinue(IDLE_ANIM)));
        controllers.add(new AnimationController<>(this, "action", 3, state -> {
            if (this.field_6252) return state.setAndContinue(SLAM_ANIM);
            return PlayState.STOP;
        }));
    }
}
