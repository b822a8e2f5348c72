/*
 * Infected golem counted as a ParasiteAlly that targets living non-allies and adds 200 infection
 * on each landed melee hit. On the server it also ground-slams when its target is closer than 5
 * blocks. The slam damages, lifts and infects every non-ally living entity nearby, then waits out
 * a cooldown. While its navigator's method_23966 returns true, it breaks weak blocks around its
 * feet. Two GeckoLib controllers choose walk, idle and attack animations.
 */
package com.solrovan.entity.infected;

import com.solrovan.ai.AvoidWardGoal;
import com.solrovan.ai.InfectedTargetGoal;
import com.solrovan.entity.base.ParasiteAlly;
import com.solrovan.infection.EntityInfectionData;
import com.solrovan.infection.InfectionTracker;
import com.solrovan.registry.ModAttachments;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1439;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Corrupted golem. Slow, breaks weak blocks while pathing.
 * Ground pound AoE when close to its target.
 */
public class CorruptedGolem extends class_1439 implements GeoEntity, ParasiteAlly {

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Ticks until the next slam may fire; it starts at 0, so the first time a target comes into
     * range the slam fires at once. It is not saved.
     */
    private int slamCooldown = 0;
    private static final int SLAM_INTERVAL = 100; // 5 seconds
    /**
     * Used both as the trigger distance to the target and as the amount the victim search box
     * grows in each direction.
     */
    private static final double SLAM_RADIUS = 5.0;
    private static final float SLAM_DAMAGE = 8.0f;

    protected static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenLoop("animation.corrupted_golem.idle");
    protected static final RawAnimation WALK_ANIM = RawAnimation.begin().thenLoop("animation.corrupted_golem.walk");
    protected static final RawAnimation ATTACK_ANIM = RawAnimation.begin().thenPlay("animation.corrupted_golem.attack");

    public CorruptedGolem(class_1299<? extends CorruptedGolem> type, class_1937 level) {
        super(type, level);
        this.method_6499(false);
    }

    /**
     * Starts from the class_1439 defaults and overrides health to 200, attack damage to 15, speed
     * to 0.22 and field_23718 to 1.0.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1439.method_26886()
            .method_26868(class_5134.field_23716, 200.0)
            .method_26868(class_5134.field_23721, 15.0)
            .method_26868(class_5134.field_23719, 0.22) // Slow
            .method_26868(class_5134.field_23718, 1.0);
    }

    @Override
    protected void method_5959() {
        // Lower priority numbers win. Ward avoidance and class_1347 share 0, with melee at 2 and
        // wandering and looking behaviors after it.
        this.field_6201.method_6277(0, new AvoidWardGoal(this));
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.0, false));
        this.field_6201.method_6277(5, new class_1394(this, 0.6));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 8.0f));
        this.field_6201.method_6277(7, new class_1376(this));

        // ParasiteAlly is passed as an excluded attacker type, so hits from allies do not make it
        // retaliate.
        this.field_6185.method_6277(1, new class_1399(this, ParasiteAlly.class));
        // Hunts any living entity the predicate accepts, which leaves out every ParasiteAlly.
        this.field_6185.method_6277(2, new InfectedTargetGoal<>(this, class_1309.class, 2, true, false,
            e -> !(e instanceof ParasiteAlly)));
    }

    @Override
    public boolean method_18395(class_1309 target) {
        // Refuses allies whatever goal asks, and otherwise defers to the target's method_33190.
        return !(target instanceof ParasiteAlly) && target.method_33190();
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // The 200 infection is fixed, with no config multiplier or hazmat reduction, unlike
        // AbstractParasite.
        boolean hit = super.method_6121(target);
        if (hit && target instanceof class_1309 living) {
            if (InfectionTracker.canReceiveInfection(living)) {
                EntityInfectionData infection = living.getAttachedOrCreate(ModAttachments.ENTITY_INFECTION);
                infection.addInfection(200); // High infection from corrupted golem
                living.setAttached(ModAttachments.ENTITY_INFECTION, infection);
            }
        }
        return hit;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!method_37908().field_9236) {
            // Ground pound AoE
            if (slamCooldown > 0) {
                slamCooldown--;
            } else if (method_5968() != null && method_5739(method_5968()) < SLAM_RADIUS) {
                performSlam();
                slamCooldown = SLAM_INTERVAL;
            }

            // Can destroy blocks (crack open walls)
            if (method_5942().method_23966()) {
                class_2338 pos = this.method_24515();
                for (int dx = -1; dx <= 1; dx++) {
                    for (int dy = 0; dy <= 2; dy++) {
                        for (int dz = -1; dz <= 1; dz++) {
                            class_2338 target = pos.method_10069(dx, dy, dz);
                            float hardness = method_37908().method_8320(target).method_26214(method_37908(), target);
                            if (hardness >= 0 && hardness < 2.5f && !method_37908().method_8320(target).method_26215()) {
                                method_37908().method_22352(target, true);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The box is the foot block grown by 5 each way, so its corners reach past 5 blocks. Players
     * count as victims like any other non-ally.
     */
    private void performSlam() {
        List<class_1309> nearby = method_37908().method_8390(class_1309.class,
            new class_238(method_24515()).method_1014(SLAM_RADIUS),
            e -> e != this && !(e instanceof ParasiteAlly));

        // One damage source is built and reused for every victim.
        class_1282 source = method_48923().method_48812(this);
        for (class_1309 entity : nearby) {
            // The 0.5 upward velocity and the infection are applied whether or not the damage call
            // succeeded.
            entity.method_5643(source, SLAM_DAMAGE);
            // Knockback
            entity.method_18799(entity.method_18798().method_1031(0, 0.5, 0));
            if (InfectionTracker.canReceiveInfection(entity)) {
                EntityInfectionData infection = entity.getAttachedOrCreate(ModAttachments.ENTITY_INFECTION);
                infection.addInfection(200);
                entity.setAttached(ModAttachments.ENTITY_INFECTION, infection);
            }
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Walk or idle loops, blending over 5 ticks depending on whether the entity moves.
        controllers.add(
            new AnimationController<>(this, "locomotion", 5, state -> {
                if (state.isMoving()) return state.setAndContinue(WALK_ANIM);
                return state.setAndContinue(IDLE_ANIM);
            })
        );
        controllers.add(
            new AnimationController<>(this, "attack", 3, state -> {
                // Plays the attack clip while field_6252 is set and stops the controller
                // otherwise, so the clip is not held.
                if (this.field_6252) return state.setAndContinue(ATTACK_ANIM);
                return PlayState.STOP;
            })
        );
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }
}
