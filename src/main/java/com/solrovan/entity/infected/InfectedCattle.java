/*
 * Defines an infected class_1430 that fights on the ParasiteAlly side. createAttributes supplies
 * its stat values and method_5959 installs its goals. method_18395 and the InfectedTargetGoal
 * predicate both keep it off ParasiteAlly targets. Each hit that method_6121 reports adds 80
 * infection to a living target that InfectionTracker accepts, stored in the ENTITY_INFECTION
 * attachment. Two GeckoLib controllers pick animations, the attack one keyed on field_6252, and
 * method_6483 always asks the INFECTED_CATTLE type for the offspring.
 */
package com.solrovan.entity.infected;

import com.solrovan.ai.AvoidWardGoal;
import com.solrovan.ai.InfectedTargetGoal;
import com.solrovan.entity.base.ParasiteAlly;
import com.solrovan.infection.EntityInfectionData;
import com.solrovan.infection.InfectionTracker;
import com.solrovan.registry.ModAttachments;
import com.solrovan.registry.ModEntities;

import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1430;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class InfectedCattle extends class_1430 implements GeoEntity, ParasiteAlly {

    /**
     * One animation cache per entity instance, built with this and handed back by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    protected static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenLoop("animation.infected_cattle.idle");
    protected static final RawAnimation WALK_ANIM = RawAnimation.begin().thenLoop("animation.infected_cattle.walk");
    /**
     * Unlike the two looping animations, the attack uses thenPlay, so it runs once per trigger
     * instead of repeating.
     */
    protected static final RawAnimation ATTACK_ANIM = RawAnimation.begin().thenPlay("animation.infected_cattle.attack");

    public InfectedCattle(class_1299<? extends InfectedCattle> type, class_1937 level) {
        super(type, level);
    }

    public static class_5132.class_5133 createAttributes() {
        // Starts from the class_1430 base builder and sets five values with method_26868; being
        // static, it needs no instance to build.
        return class_1430.method_26883()
                .method_26868(class_5134.field_23716, 40.0)
                .method_26868(class_5134.field_23719, 0.20)
                .method_26868(class_5134.field_23721, 6.0)
                .method_26868(class_5134.field_23722, 2.0)
                .method_26868(class_5134.field_23718, 0.5);
    }

    @Override
    protected void method_5959() {
        // There is no super call, so only the goals listed here are installed; AvoidWardGoal and
        // class_1347 share priority 0, the lowest number used.
        this.field_6201.method_6277(0, new AvoidWardGoal(this));
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.2D, false));
        this.field_6201.method_6277(5, new class_1394(this, 0.6D));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(7, new class_1376(this));
        // On field_6185, class_1399 gets ParasiteAlly.class at 1, and InfectedTargetGoal follows
        // at 2 with a predicate that drops any ParasiteAlly candidate.
        this.field_6185.method_6277(1, new class_1399(this, ParasiteAlly.class));
        this.field_6185.method_6277(2, new InfectedTargetGoal<>(this, class_1309.class, 2, true, false, e -> !(e instanceof ParasiteAlly)));
    }

    @Override
    public boolean method_18395(class_1309 target) {
        // Short-circuits: for a ParasiteAlly target such as an InfectedZombie it returns false
        // without ever calling method_33190.
        return !(target instanceof ParasiteAlly) && target.method_33190();
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // super runs first and its result is returned unchanged, so the infection step never
        // decides whether the hit counts.
        boolean hit = super.method_6121(target);
        // Infection needs all three conditions: a true hit, a class_1309 target and
        // InfectionTracker.canReceiveInfection; a hit on a non-living class_1297 adds nothing.
        if (hit && target instanceof class_1309 living && InfectionTracker.canReceiveInfection(living)) {
            EntityInfectionData data = living.getAttachedOrCreate(ModAttachments.ENTITY_INFECTION);
            data.addInfection(80);
            // Writes the changed data back under the same attachment key after addInfection.
            living.setAttached(ModAttachments.ENTITY_INFECTION, data);
        }
        return hit;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Uses a 5-tick transition; it never returns STOP, so either walk or idle is always
        // playing.
        controllers.add(new AnimationController<>(this, "locomotion", 5, state -> {
            if (state.isMoving()) {
                return state.setAndContinue(WALK_ANIM);
            }
            return state.setAndContinue(IDLE_ANIM);
        }));

        // Reads field_6252 each time it is evaluated: while that is false the controller returns
        // STOP, and once it is true the one-shot attack plays.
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

    @Nullable
    @Override
    public class_1430 method_6483(class_3218 serverLevel, class_1296 otherParent) {
        // Ignores otherParent and always requests a new INFECTED_CATTLE, so the result may be
        // null, as the annotation allows.
        return ModEntities.INFECTED_CATTLE.method_5883(serverLevel);
    }
}
