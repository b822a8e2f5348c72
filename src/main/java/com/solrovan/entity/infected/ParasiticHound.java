/*
 * Defines a hound that fights beside other ParasiteAlly entities and spreads infection on its
 * hits. Goals registered in method_5959 drive its movement and targeting, and they skip any
 * ParasiteAlly as a target. Each successful hit on a living target that InfectionTracker accepts
 * adds 120 infection. On the server, once per 300-tick cooldown while it has a target, the hound
 * howls and passes that target to each living AbstractParasite in a box around it that has none.
 * Two GeckoLib controllers choose the walk, idle and attack animations from movement and the
 * field_6252 flag.
 */
package com.solrovan.entity.infected;

import com.solrovan.ai.AvoidWardGoal;
import com.solrovan.ai.InfectedTargetGoal;
import com.solrovan.entity.base.AbstractParasite;
import com.solrovan.entity.base.ParasiteAlly;
import com.solrovan.infection.EntityInfectionData;
import com.solrovan.infection.InfectionTracker;
import com.solrovan.registry.ModAttachments;
import com.solrovan.registry.ModEntities;

import java.util.List;

import net.minecraft.class_1296;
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
import net.minecraft.class_1493;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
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

public class ParasiticHound extends class_1493 implements GeoEntity, ParasiteAlly {

    /**
     * One cache per instance, returned by getAnimatableInstanceCache so GeckoLib can keep this
     * entity's animation state.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Ticks left before the next howl. At 0, a howl fires on the next server tick on which the
     * hound has a target.
     */
    private int howlCooldown = 0;

    /**
     * Cooldown set after each howl: 300 ticks, or 15 seconds at 20 ticks per second.
     */
    private static final int HOWL_INTERVAL = 300;
    /**
     * The search box is grown by this amount on each side of the hound's block when gathering
     * parasites to alert.
     */
    private static final double HOWL_RANGE = 64.0;

    /**
     * The idle and walk clips loop; the attack clip uses thenPlay, so it plays once instead of
     * repeating.
     */
    protected static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenLoop("animation.parasitic_hound.idle");
    protected static final RawAnimation WALK_ANIM = RawAnimation.begin().thenLoop("animation.parasitic_hound.walk");
    protected static final RawAnimation ATTACK_ANIM = RawAnimation.begin().thenPlay("animation.parasitic_hound.attack");

    public ParasiticHound(class_1299<? extends ParasiticHound> type, class_1937 level) {
        super(type, level);
        method_6173(false, false); // Starts untamed
    }

    /**
     * Starts from the parent's default attribute set and overrides only the four entries listed,
     * so every other attribute keeps the parent's value.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1493.method_26897()
                .method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23719, 0.4)
                .method_26868(class_5134.field_23721, 6.0)
                .method_26868(class_5134.field_23717, 32.0);
    }

    @Override
    protected void method_5959() {
        // Ward avoidance shares the top priority with class_1347, above the melee goal at 2, so it
        // can win over attacking.
        this.field_6201.method_6277(0, new AvoidWardGoal(this));
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_1359(this, 0.4f));
        // The approach speed multiplier is 1.4 here, against 0.8 for the priority-5 goal.
        this.field_6201.method_6277(2, new class_1366(this, 1.4, false));
        this.field_6201.method_6277(5, new class_1394(this, 0.8));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 8.0f));
        this.field_6201.method_6277(7, new class_1376(this));

        this.field_6185.method_6277(1, new class_1399(this, ParasiteAlly.class));
        // The predicate drops any ParasiteAlly, so this goal never picks a fellow parasite.
        this.field_6185.method_6277(2, new InfectedTargetGoal<>(this, class_1309.class, 2, true, false,
                e -> !(e instanceof ParasiteAlly)));
    }

    @Override
    public boolean method_18395(class_1309 target) {
        // A target must pass both checks: it is not a ParasiteAlly, and its own method_33190
        // returns true.
        return !(target instanceof ParasiteAlly) && target.method_33190();
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // The inherited result is kept and returned unchanged, so infection is added without
        // changing whether the attack counts as a hit.
        boolean hit = super.method_6121(target);
        if (hit && target instanceof class_1309 living && InfectionTracker.canReceiveInfection(living)) {
            // getAttachedOrCreate followed by setAttached writes the changed data back, which also
            // stores it when it was just created.
            EntityInfectionData data = living.getAttachedOrCreate(ModAttachments.ENTITY_INFECTION);
            data.addInfection(120);
            living.setAttached(ModAttachments.ENTITY_INFECTION, data);
        }
        return hit;
    }

    @Override
    public void method_5773() {
        super.method_5773();

        if (!this.method_37908().field_9236) {
            // The cooldown counts down even when there is no target. After a howl at tick T, the
            // cooldown is 300; ticks T+1 to T+300 bring it to 0, so the earliest next howl is at
            // T+301.
            if (howlCooldown > 0) {
                howlCooldown--;
            } else if (this.method_5968() != null) {
                howl();
                howlCooldown = HOWL_INTERVAL;
            }
        }
    }

    /**
     * Plays the sound at volume 2.0 and pitch 0.6, then hands the hound's current target to each
     * gathered parasite that has none. Parasites that already have a target keep it.
     */
    private void howl() {
        this.method_5783(class_3417.field_15117, 2.0f, 0.6f);

        List<AbstractParasite> parasites = this.method_37908().method_8390(
                AbstractParasite.class,
                new class_238(this.method_24515()).method_1014(HOWL_RANGE),
                class_1309::method_5805);

        // The target is read again here, so if it is null no parasite is changed.
        class_1309 target = this.method_5968();
        if (target != null) {
            for (AbstractParasite parasite : parasites) {
                if (parasite.method_5968() == null) {
                    parasite.method_5980(target);
                }
            }
        }
    }

    @Override
    public boolean method_6181() {
        // Returns false in every state, whatever the inherited fields hold.
        return false;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Locomotion blends between walk and idle over 5 ticks. The attack controller plays its
        // clip only while field_6252 is true and returns STOP otherwise.
        controllers.add(new AnimationController<>(this, "locomotion", 5, state -> {
            if (state.isMoving()) return state.setAndContinue(WALK_ANIM);
            return state.setAndContinue(IDLE_ANIM);
        }));

        controllers.add(new AnimationController<>(this, "attack", 3, state -> {
            if (this.field_6252) return state.setAndContinue(ATTACK_ANIM);
            return PlayState.STOP;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    @Nullable
    @Override
    public class_1493 method_6717(class_3218 serverLevel, class_1296 otherParent) {
        // Offspring always comes from ModEntities.PARASITIC_HOUND, whatever otherParent is.
        return ModEntities.PARASITIC_HOUND.method_5883(serverLevel);
    }
}
