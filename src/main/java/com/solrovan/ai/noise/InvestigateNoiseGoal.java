/*
 * Steers one AbstractParasite toward a noise position. method_6264 uses the position stored on the
 * mob if there is one; otherwise it scans NoiseSystem's shared event list for the nearest event
 * the mob can hear. method_6269 issues the first path request, and method_6268 reissues it on
 * every 40th call. method_6266 holds while targetPos is set and the mob fails the 3.0 check.
 * method_6270 records an arrival and resets targetPos.
 */
package com.solrovan.ai.noise;

import com.solrovan.entity.base.AbstractParasite;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1352;
import net.minecraft.class_2338;

/**
 * Generic AI goal: navigate to the nearest active noise event within hearing range.
 */
public class InvestigateNoiseGoal extends class_1352 {

    private final AbstractParasite mob;
    private class_2338 targetPos;
    private int retryTicks;
    /**
     * Starts at Long.MIN_VALUE so every event passes the timestamp filter until the first arrival
     * sets it to method_8510 of the mob's world.
     */
    private long reachedTime = Long.MIN_VALUE; // noises made before the last arrival are done with

    public InvestigateNoiseGoal(AbstractParasite mob) {
        this.mob = mob;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        // Priority 1: entity-stored noise target.
        // Accepted even without a player target.
        class_2338 noiseTarget = mob.getNoiseTarget();
        // A stored target bypasses the event scan and the reachedTime filter entirely.
        if (noiseTarget != null) {
            targetPos = noiseTarget;
            return true;
        }

        List<NoiseSystem.NoiseEvent> events = NoiseSystem.getActiveEvents();
        if (events.isEmpty()) return false;

        // Find nearest noise event within hearing range
        int sensitivity = mob.getNoiseSensitivity();
        NoiseSystem.NoiseEvent closest = null;
        double closestDist = Double.MAX_VALUE;

        for (NoiseSystem.NoiseEvent event : events) {
            if (event.world() != mob.method_37908()) continue;
            double dist = mob.method_24515().method_10262(event.pos());
            // Hearing is capped by both the noise radius and the mob's sensitivity. E.g. a mining
            // event (radius 60) and sensitivity 32 give 32, and dist is compared against 32*32 =
            // 1024, so it is a squared distance.
            double maxDetect = Math.min(event.radius(), sensitivity);
            // The strict < keeps the first of equally distant events. Events stamped at exactly
            // reachedTime are skipped too.
            if (dist <= maxDetect * maxDetect && dist < closestDist && event.timestamp() > reachedTime) {
                closestDist = dist;
                closest = event;
            }
        }

        if (closest != null) {
            targetPos = closest.pos();
            return true;
        }
        return false;
    }

    @Override
    public boolean method_6266() {
        return targetPos != null && !mob.method_24515().method_19771(targetPos, 3.0);
    }

    @Override
    public void method_6269() {
        retryTicks = 0;
        navigateToTarget();
    }

    @Override
    public void method_6268() {
        retryTicks++;
        if (retryTicks % 40 == 0 && targetPos != null) {
            navigateToTarget();
        }
    }

    private void navigateToTarget() {
        if (targetPos != null) {
            mob.method_5942().method_6337(
                    targetPos.method_10263(), targetPos.method_10264(), targetPos.method_10260(), 1.0);
        }
    }

    @Override
    public void method_6270() {
        // Clear the entity-stored target only once the noise source was reached
        if (targetPos != null && mob.method_24515().method_19771(targetPos, 3.0)) {
            mob.clearNoiseTarget();
            // When method_6270 runs while the mob still fails the 3.0 check, neither the stored
            // target nor reachedTime changes, so the same noise can be picked again.
            reachedTime = mob.method_37908().method_8510();
        }
        targetPos = null;
    }
}
