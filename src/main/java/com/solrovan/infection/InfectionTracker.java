/*
 * Runs the per-call infection step for a living entity and answers queries about stored infection
 * data. tickEntityInfection reads the attachment, scales the gain since the last call by the
 * configured rate, applies passive decay, and passes the resulting stage to onStageChange.
 * onStageChange may mutate a non-player and adds or removes the infection effect;
 * applyInfectionDebuffs handles players. The data is then written back. Entities with the immunity
 * effect have their infection cleared instead, and getInfectableEntitiesNear uses isEntityInfected
 * to pick uninfected, non-parasite targets of three kinds.
 */
package com.solrovan.infection;

import com.solrovan.config.ParasitesConfig;
import com.solrovan.entity.base.AbstractParasite;
import com.solrovan.registry.ModAttachments;
import com.solrovan.registry.ModStatusEffects;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1429;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3988;

public class InfectionTracker {

    public static void tickEntityInfection(class_3218 world, class_1309 entity) {
        // While player infection is off, class_1657 entities are skipped entirely, so their stored
        // data is neither advanced nor cleared.
        if (entity instanceof class_1657 && !ParasitesConfig.playerInfectionEnabled) return;
        if (!canReceiveInfection(entity)) {
            // An immune entity is reset and loses the infection effect only when it has data with
            // a level above 0; clean immune entities cost just this lookup.
            EntityInfectionData immuneData = entity.getAttachedOrElse(
                    ModAttachments.ENTITY_INFECTION, null);
            if (immuneData != null && immuneData.isInfected()) {
                immuneData.clear();
                entity.setAttached(ModAttachments.ENTITY_INFECTION, immuneData);
                entity.method_6016(ModStatusEffects.PARASITIC_INFECTION);
            }
            return;
        }

        EntityInfectionData data = entity.getAttachedOrElse(
                ModAttachments.ENTITY_INFECTION, null);
        // With no attachment, or at level 0, nothing else runs: the timer does not advance and the
        // gain counter is not read.
        if (data == null || !data.isInfected()) return;

        // The rate scales what was gained since the last tick, not the whole level
        float rateMultiplier = ParasitesConfig.infectionRateMultiplier;
        int gained = data.takeGainedSinceTick();
        if (rateMultiplier != 1.0f) {
            // Only the extra part is added, because addInfection already applied the base gain;
            // with multiplier 1.5 and a gain of 30 this adds 15, with 0.5 it subtracts 15, and the
            // int cast truncates toward zero, so a small gain can add nothing.
            int bonus = (int) ((rateMultiplier - 1.0f) * gained);
            if (bonus != 0) data.setInfectionLevel(data.getInfectionLevel() + bonus);
        }

        data.incrementTimer();

        if (ParasitesConfig.passiveDecayRate > 0 && data.getInfectionLevel() > 0) {
            // The rate is truncated to int, so a rate between 0 and 1 passes the check but removes
            // 0.
            int decay = (int) ParasitesConfig.passiveDecayRate;
            data.reduceInfection(decay);
        }

        // setInfectionLevel keeps the stage in step with the level, so currentStage and newStage
        // match here; onStageChange therefore acts on the present stage on every call.
        InfectionStage currentStage = data.getStage();
        InfectionStage newStage = InfectionStage.fromLevel(data.getInfectionLevel());

        onStageChange(world, entity, data, currentStage, newStage);

        if (entity instanceof class_1657 player) {
            applyInfectionDebuffs(player, newStage, data);
        }

        // The write-back stores on the attachment the changes made through the retrieved object.
        entity.setAttached(ModAttachments.ENTITY_INFECTION, data);
    }

    /**
     * The effects depend on the stage and are re-applied each time tickEntityInfection runs; dur
     * is shared by every stage. Higher stages raise the amplifiers of the same effects, and each
     * stage makes one random roll with its own chance, for example 0.15 at EXPOSED.
     */
    private static void applyInfectionDebuffs(class_1657 player, InfectionStage stage, EntityInfectionData data) {
        int dur = 45;
        switch (stage) {
            case EXPOSED -> {
                if (player.method_59922().method_43057() < 0.15f) {
                    player.method_6092(new class_1293(class_1294.field_5916, 100, 0, false, false));
                }
            }
            case INFECTED -> {
                player.method_6092(new class_1293(class_1294.field_5909, dur, 0, false, false));
                player.method_6092(new class_1293(class_1294.field_5901, dur, 0, false, false));
                if (player.method_59922().method_43057() < 0.2f) {
                    player.method_6092(new class_1293(class_1294.field_5916, 80, 0, false, false));
                }
            }
            case MUTATING -> {
                player.method_6092(new class_1293(class_1294.field_5909, dur, 1, false, false));
                player.method_6092(new class_1293(class_1294.field_5911, dur, 0, false, false));
                player.method_6092(new class_1293(class_1294.field_5901, dur, 1, false, false));
                player.method_6092(new class_1293(class_1294.field_5903, dur, 1, false, false));
                if (player.method_59922().method_43057() < 0.3f) {
                    player.method_6092(new class_1293(class_1294.field_5916, 100, 0, false, false));
                }
            }
            case MUTATED -> {
                player.method_6092(new class_1293(class_1294.field_5909, dur, 2, false, false));
                player.method_6092(new class_1293(class_1294.field_5911, dur, 1, false, false));
                player.method_6092(new class_1293(class_1294.field_5901, dur, 2, false, false));
                player.method_6092(new class_1293(class_1294.field_5903, dur, 2, false, false));
                player.method_6092(new class_1293(class_1294.field_5920, dur, 0, false, false));
                if (player.method_59922().method_43057() < 0.25f) {
                    player.method_6092(new class_1293(class_1294.field_5919, 40, 0, false, false));
                }
            }
            // CLEAN applies nothing.
            default -> {}
        }
    }

    private static void onStageChange(class_3218 world, class_1309 entity, EntityInfectionData data,
                                       InfectionStage oldStage, InfectionStage newStage) {
        // Non-players at MUTATED are handed to MutationRegistry, which returns without change for
        // unmapped types; players never reach it.
        if (newStage == InfectionStage.MUTATED && !(entity instanceof class_1657)) {
            MutationRegistry.attemptMutation(world, entity);
        }
        // At INFECTED or above the effect is added with duration -1 only if it is absent, so it is
        // not re-added on every call. Below that it is removed, so a drop under 200 from decay or
        // an antidote clears it.
        if (newStage.ordinal() >= InfectionStage.INFECTED.ordinal()) {
            if (!entity.method_6059(ModStatusEffects.PARASITIC_INFECTION)) {
                entity.method_6092(new class_1293(
                        ModStatusEffects.PARASITIC_INFECTION, -1, 0, false, true));
            }
        } else {
            entity.method_6016(ModStatusEffects.PARASITIC_INFECTION);
        }
    }

    /**
     * Only the IMMUNITY effect decides this; the level plays no part.
     */
    public static boolean canReceiveInfection(class_1309 entity) {
        return !entity.method_6059(ModStatusEffects.IMMUNITY);
    }

    /**
     * Non-living entities and entities with no data count as uninfected, and any level above 0
     * counts as infected, even one below EXPOSED.
     */
    public static boolean isEntityInfected(class_1297 entity) {
        if (entity instanceof class_1309 living) {
            EntityInfectionData data = living.getAttachedOrElse(
                    ModAttachments.ENTITY_INFECTION, null);
            return data != null && data.isInfected();
        }
        return false;
    }

    /**
     * Reads the stored stage rather than recomputing it from the level, and is true only at
     * MUTATED.
     */
    public static boolean isEntityFullyInfected(class_1297 entity) {
        if (entity instanceof class_1309 living) {
            EntityInfectionData data = living.getAttachedOrElse(
                    ModAttachments.ENTITY_INFECTION, null);
            return data != null && data.getStage() == InfectionStage.MUTATED;
        }
        return false;
    }

    /**
     * Uses a box built from pos and radius, then filters out parasites and already infected
     * entities; only entities of the three listed kinds are kept.
     */
    public static List<class_1309> getInfectableEntitiesNear(class_3218 world, class_2338 pos, double radius) {
        return world.method_8390(
                class_1309.class,
                new class_238(pos).method_1014(radius),
                e -> !(e instanceof AbstractParasite)
                        && !isEntityInfected(e)
                        && (e instanceof class_1429
                        || e instanceof class_1588
                        || e instanceof class_3988)
        );
    }
}
