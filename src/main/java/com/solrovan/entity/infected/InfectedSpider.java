/*
 * Defines an infected class_1628 on the ParasiteAlly side that bites for infection and
 * periodically spawns CrawlerEntity instances around itself. method_5773 runs the superclass tick,
 * then on the server counts spawnCooldown down to zero. At zero it counts AbstractParasite
 * entities within 64.0 of its bounding box, and if that is under
 * ParasitesConfig.maxParasitesPerPlayer it spawns a batch on a ring of radius 1.5 and resets the
 * cooldown to 600. A hit that method_6121 reports adds 100 infection to an accepted living target.
 * Goals, target filtering and the two GeckoLib controllers follow the same pattern as the other
 * infected types.
 */
package com.solrovan.entity.infected;

import com.solrovan.ai.AvoidWardGoal;
import com.solrovan.ai.InfectedTargetGoal;
import com.solrovan.config.ParasitesConfig;
import com.solrovan.entity.base.AbstractParasite;
import com.solrovan.entity.base.ParasiteAlly;
import com.solrovan.entity.tier1.CrawlerEntity;
import com.solrovan.infection.EntityInfectionData;
import com.solrovan.infection.InfectionTracker;
import com.solrovan.registry.ModAttachments;
import com.solrovan.registry.ModEntities;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1359;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1628;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class InfectedSpider extends class_1628 implements GeoEntity, ParasiteAlly {

    /**
     * One animation cache per instance, returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Ticks left before the next spawn check; it starts at 0, so the first server tick already
     * runs the check.
     */
    private int spawnCooldown = 0;
    /**
     * Reset value after each batch; at one decrement per method_5773 call, the next check comes
     * 600 calls later.
     */
    private static final int SPAWN_INTERVAL = 600;

    protected static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenLoop("animation.infected_spider.idle");
    protected static final RawAnimation WALK_ANIM = RawAnimation.begin().thenLoop("animation.infected_spider.walk");
    protected static final RawAnimation ATTACK_ANIM = RawAnimation.begin().thenPlay("animation.infected_spider.attack");

    public InfectedSpider(class_1299<? extends InfectedSpider> type, class_1937 level) {
        super(type, level);
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1628.method_26923()
                .method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23719, 0.35);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new AvoidWardGoal(this));
        this.field_6201.method_6277(0, new class_1347(this));
        // class_1359, built with 0.4F, is the one goal here that none of the other infected
        // classes registers by name.
        this.field_6201.method_6277(1, new class_1359(this, 0.4F));
        this.field_6201.method_6277(2, new class_1366(this, 1.2D, false));
        this.field_6201.method_6277(5, new class_1394(this, 0.8D));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(7, new class_1376(this));
        // class_1399 with ParasiteAlly.class at 1, then InfectedTargetGoal at 2, filtering out
        // ParasiteAlly candidates.
        this.field_6185.method_6277(1, new class_1399(this, ParasiteAlly.class));
        this.field_6185.method_6277(2, new InfectedTargetGoal<>(this, class_1309.class, 2, true, false, e -> !(e instanceof ParasiteAlly)));
    }

    @Override
    public boolean method_18395(class_1309 target) {
        // Short-circuits on ParasiteAlly before calling method_33190.
        return !(target instanceof ParasiteAlly) && target.method_33190();
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // super's hit result is returned unchanged; infection only follows a true result.
        boolean hit = super.method_6121(target);
        // The spider adds 100 per accepted hit, more than the 80 of the skeleton and cattle.
        if (hit && target instanceof class_1309 living && InfectionTracker.canReceiveInfection(living)) {
            EntityInfectionData data = living.getAttachedOrCreate(ModAttachments.ENTITY_INFECTION);
            data.addInfection(100);
            living.setAttached(ModAttachments.ENTITY_INFECTION, data);
        }
        return hit;
    }

    @Override
    public void method_5773() {
        // super.method_5773 runs on both sides; everything after the field_9236 check is
        // server-only.
        super.method_5773();
        if (!this.method_37908().field_9236) {
            // While counting down, no parasite count is taken.
            if (this.spawnCooldown > 0) {
                this.spawnCooldown--;
            } else if (this.method_37908().method_18467(AbstractParasite.class, this.method_5829().method_1014(64.0)).size()
                    < ParasitesConfig.maxParasitesPerPlayer) { // the same cap as ambient spawns
                // Reached only when the cooldown is 0 and the AbstractParasite count within 64.0
                // is below the cap; the cap is checked once for the whole batch, not per crawler,
                // and the batch size is 2 plus method_43048(2).
                int crawlerCount = 2 + this.field_5974.method_43048(2);
                for (int i = 0; i < crawlerCount; i++) {
                    CrawlerEntity crawler = ModEntities.CRAWLER.method_5883(this.method_37908());
                    // A null from method_5883 skips only that crawler.
                    if (crawler != null) {
                        // Adding cos and sin of the angle times 1.5 puts each crawler 1.5 from the
                        // spider horizontally; for example, an angle of π/2 gives offsets of 0 in
                        // x and 1.5 in z, at the spider's own height and with a yaw of
                        // method_43057() times 360.
                        double angle = this.field_5974.method_43058() * Math.PI * 2;
                        crawler.method_5808(
                                this.method_23317() + Math.cos(angle) * 1.5,
                                this.method_23318(),
                                this.method_23321() + Math.sin(angle) * 1.5,
                                this.field_5974.method_43057() * 360f, 0);
                        this.method_37908().method_8649(crawler);
                    }
                }
                // Reset only after a batch, even if every crawler was null; when the cap blocks
                // spawning this line is skipped, so spawnCooldown stays 0 and the count is retaken
                // on the next tick.
                this.spawnCooldown = SPAWN_INTERVAL;
            }
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Walk while moving, idle otherwise, with a 5-tick transition; this controller never
        // returns STOP.
        controllers.add(new AnimationController<>(this, "locomotion", 5, state -> {
            if (state.isMoving()) {
                return state.setAndContinue(WALK_ANIM);
            }
            return state.setAndContinue(IDLE_ANIM);
        }));

        // Plays the one-shot attack while field_6252 is true, else STOP.
        controllers.add(new AnimationController<>(this, "attack", 3, state -> {
            if (this.field_6252) {
                return state.setAndContinue(ATTACK_ANIM);
            }
            return PlayState.STOP;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }
}
