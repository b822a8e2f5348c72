/*
 * Zombie-based infected villager that hides until revealed. Its synced REVEALED flag starts false,
 * and reveal sets it and adds a hunting target goal. Reveal comes from a player's interaction,
 * which also makes that player its target, from its own melee attack, or from damage dealt by a
 * player; a saved true is restored on load. Before reveal it only retaliates through class_1399,
 * and after reveal it hunts every non-ally living entity. Landed hits add 150 infection, and it
 * never burns in daylight.
 */
package com.solrovan.entity.infected;

import com.solrovan.ai.AvoidWardGoal;
import com.solrovan.ai.InfectedTargetGoal;
import com.solrovan.entity.base.ParasiteAlly;
import com.solrovan.infection.EntityInfectionData;
import com.solrovan.infection.InfectionTracker;
import com.solrovan.registry.ModAttachments;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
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
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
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
 * Hollow villager. Looks normal until revealed.
 * Zombie-based, slower than a normal zombie.
 */
public class HollowVillager extends class_1642 implements GeoEntity, ParasiteAlly {

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Synced so clients can read isRevealed; this class only ever sets it to true.
     */
    private static final class_2940<Boolean> REVEALED =
        class_2945.method_12791(HollowVillager.class, class_2943.field_13323);

    protected static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenLoop("animation.hollow_villager.idle");
    protected static final RawAnimation WALK_ANIM = RawAnimation.begin().thenLoop("animation.hollow_villager.walk");
    protected static final RawAnimation ATTACK_ANIM = RawAnimation.begin().thenPlay("animation.hollow_villager.attack");

    public HollowVillager(class_1299<? extends HollowVillager> type, class_1937 level) {
        super(type, level);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // Every new entity starts hidden.
        builder.method_56912(REVEALED, false);
    }

    public static class_5132.class_5133 createAttributes() {
        // Starts from the class_1642 defaults and sets health 30, speed 0.23 and attack damage 5.
        return class_1642.method_26940()
            .method_26868(class_5134.field_23716, 30.0)
            .method_26868(class_5134.field_23719, 0.23) // Slower than normal zombie
            .method_26868(class_5134.field_23721, 5.0);
    }

    @Override
    protected void method_5959() {
        // No hunting goal is registered here; reveal adds it later.
        this.field_6201.method_6277(0, new AvoidWardGoal(this));
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.2, false));
        this.field_6201.method_6277(5, new class_1394(this, 0.6));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 8.0f));
        this.field_6201.method_6277(7, new class_1376(this));

        // Until reveal this is its only targeting goal, so it ignores entities that don't hit it,
        // and ParasiteAlly attackers are excluded.
        this.field_6185.method_6277(1, new class_1399(this, ParasiteAlly.class));
    }

    /**
     * Zombies normally burn in daylight. Hollow villagers look normal — don't burn.
     * They reveal when interacted with, when hit by a player, or when they attack.
     */
    @Override
    protected boolean method_7216() {
        // Returns false before and after reveal alike.
        return false;
    }

    public boolean isRevealed() {
        return this.field_6011.method_12789(REVEALED);
    }

    /**
     * Each call adds another InfectedTargetGoal at priority 2. Callers in this class check
     * isRevealed first, except loading, which runs on an entity that has not been revealed yet.
     */
    public void reveal() {
        this.field_6011.method_12778(REVEALED, true);
        // Start hunting once revealed
        this.field_6185.method_6277(2, new InfectedTargetGoal<>(this, class_1309.class, 2, true, false,
            e -> !(e instanceof ParasiteAlly)));
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("Revealed", this.isRevealed());
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // A saved true re-runs reveal, restoring both the flag and the hunting goal that a freshly
        // built entity lacks.
        if (nbt.method_10577("Revealed")) this.reveal();
    }

    @Override
    public boolean method_18395(class_1309 target) {
        // Refuses allies whatever goal asks, and otherwise defers to the target's method_33190.
        return !(target instanceof ParasiteAlly) && target.method_33190();
    }

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // Revealing interaction — player talks to it, it reveals
        if (!isRevealed()) {
            // The first interaction reveals it, targets that player and returns field_5812 without
            // the superclass handling; later interactions fall through to the superclass.
            reveal();
            this.method_5980(player); // Attacks the player who revealed it
            return class_1269.field_5812;
        }
        return super.method_5992(player, hand);
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // Reveal runs before the hit, so the hunting goal is in place even if the attack misses.
        if (!isRevealed()) {
            reveal(); // Attack = reveal
        }
        boolean hit = super.method_6121(target);
        if (hit && target instanceof class_1309 living) {
            if (InfectionTracker.canReceiveInfection(living)) {
                EntityInfectionData infection = living.getAttachedOrCreate(ModAttachments.ENTITY_INFECTION);
                // Fixed 150 per landed hit on an accepted living target, with no config scaling.
                infection.addInfection(150);
                living.setAttached(ModAttachments.ENTITY_INFECTION, infection);
            }
        }
        return hit;
    }

    /**
     * Only damage whose attacker is a player reveals it; mob or environmental damage leaves it
     * hidden, though class_1399 may still make it fight back.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // When damaged by a player, immediately reveal
        if (!isRevealed() && source.method_5529() instanceof class_1657) {
            reveal();
        }
        return super.method_5643(source, amount);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Same two-controller setup as the golem: walk or idle blended over 5 ticks, and an attack
        // clip while field_6252 is set.
        controllers.add(
            new AnimationController<>(this, "locomotion", 5, state -> {
                if (state.isMoving()) return state.setAndContinue(WALK_ANIM);
                return state.setAndContinue(IDLE_ANIM);
            })
        );
        controllers.add(
            new AnimationController<>(this, "attack", 3, state -> {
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
