package com.solrovan.event;

import com.solrovan.entity.projectile.MeteorProjectile;
import com.solrovan.network.MeteorWarningPayload;
import com.solrovan.registry.ModSounds;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

/**
 * Orchestrates the Meteor impact sequence with timed phases:
 * - WARNING: Players are warned of the incoming meteor
 * - VISIBLE: Meteor entity spawns high up and descends toward impact point
 * - SHAKE: Shaking increases, heavy rumble
 * - IMPACT: Sequence ends
 */
public class MeteorSequence {

    /**
     * Tick counts assume 20 ticks per second.
     */
    private static final int WARNING_TICK = 0;
    private static final int VISIBLE_TICK = 30 * 20;    // 30 seconds
    private static final int SHAKE_TICK = 50 * 20;      // 50 seconds
    private static final int IMPACT_TICK = 60 * 20;     // 60 seconds

    private final class_3218 level;
    private final class_2338 impactPos;
    private int ticksElapsed = 0;
    private int currentPhase = 0;
    private boolean complete = false;
    private boolean entitySpawned = false;

    public MeteorSequence(class_3218 level, class_2338 impactPos) {
        this.level = level;
        this.impactPos = impactPos;
        // Phase 0 is sent once here before any tick, and sent again when the sequence ends.
        broadcastPhase(0);
    }

    public void tick() {
        if (complete) return;

        ticksElapsed++;

        int newPhase = currentPhase;
        // Thresholds are tested from the latest down, so only the highest one reached counts.
        // Because WARNING_TICK is 0, the first tick always moves to phase 1.
        if (ticksElapsed >= IMPACT_TICK) {
            newPhase = 4; // Impact complete
        } else if (ticksElapsed >= SHAKE_TICK) {
            newPhase = 3; // Shake
        } else if (ticksElapsed >= VISIBLE_TICK) {
            newPhase = 2; // Visible
        } else if (ticksElapsed >= WARNING_TICK) {
            newPhase = 1; // Warning
        }

        // Actions run only when the phase changes, so the entity spawn and the impact each happen
        // at most once.
        if (newPhase != currentPhase) {
            currentPhase = newPhase;

            if (currentPhase == 2) {
                spawnMeteorEntity();
                broadcastPhase(currentPhase);
            } else if (currentPhase == 4) {
                // The meteor entity handles the impact itself when it exists
                if (!entitySpawned) {
                    // This runs only when no meteor entity was spawned in phase 2.
                    MeteorEvent.executeImpact(level, impactPos);
                }
                // Phase 4 is never sent. Clients receive 0 when the sequence ends.
                broadcastPhase(0);
                // Once complete is set, tick returns immediately; isComplete tells the owner the
                // sequence is finished.
                complete = true;
            } else {
                broadcastPhase(currentPhase);
            }
        }
    }

    private void spawnMeteorEntity() {
        MeteorProjectile meteor = new MeteorProjectile(level, impactPos);

        // Random horizontal offset from impact point (up to 40 blocks per axis), high up
        double offsetX = (level.field_9229.method_43058() - 0.5) * 80;
        double offsetZ = (level.field_9229.method_43058() - 0.5) * 80;

        // The +0.5 offsets center the spawn on the block. The meteor starts at a fixed height of
        // 320.
        meteor.method_5814(
                impactPos.method_10263() + 0.5 + offsetX,
                320.0,
                impactPos.method_10260() + 0.5 + offsetZ
        );
        meteor.initFlight();
        level.method_8649(meteor);
        entitySpawned = true;

        // Play rumble sound to all players
        for (class_3222 player : level.method_18456()) {
            level.method_8396(null, player.method_24515(),
                    ModSounds.METEOR_RUMBLE, class_3419.field_15256, 1.0f, 1.0f);
        }
    }

    private void broadcastPhase(int phase) {
        // The impact position is sent packed into a single long.
        MeteorWarningPayload payload = new MeteorWarningPayload(phase, impactPos.method_10063());
        for (class_3222 player : level.method_18456()) {
            ServerPlayNetworking.send(player, payload);
        }
    }

    public boolean isComplete() {
        return complete;
    }
}
