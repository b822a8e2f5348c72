/*
 * Has a StalkerEntity shadow its target, then rush it. On each tick a target that looks
 * vulnerable, or reaching 180 ticks, triggers a strike: stalking is cleared, method_5728(true) is
 * called and the stalker paths at speed 1.6. Otherwise the stalker creeps at 0.4 inside 16 blocks,
 * approaches at 0.6 beyond 24 blocks and keeps its path in between. The goal ends below 6 blocks,
 * beyond 64 blocks or at 200 ticks, and method_6270 resets the state.
 */
package com.solrovan.ai.hunting;

import com.solrovan.entity.tier2.StalkerEntity;

import java.util.EnumSet;

import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1657;

public class StalkGoal extends class_1352 {
    private final StalkerEntity stalker;
    private class_1309 stalkTarget;
    private int stalkTimer = 0;
    private static final double MIN_DISTANCE = 16.0;
    private static final double MAX_DISTANCE = 64.0;
    private static final int MAX_STALK_TICKS = 200; // 10 seconds

    public StalkGoal(StalkerEntity stalker) {
        this.stalker = stalker;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        class_1309 target = stalker.method_5968();
        if (target == null || !target.method_5805()) return false;
        
        double dist = stalker.method_5739(target);
        return dist >= MIN_DISTANCE && dist <= MAX_DISTANCE;
    }

    @Override
    public boolean method_6266() {
        if (stalkTarget == null || !stalkTarget.method_5805()) return false;
        double dist = stalker.method_5739(stalkTarget);
        // 16 * 0.375 = 6 blocks.
        if (dist < MIN_DISTANCE * 0.375) return false; // Too close, strike
        if (stalkTimer >= MAX_STALK_TICKS) return false; // Time to strike
        return dist <= MAX_DISTANCE;
    }

    @Override
    public void method_6269() {
        // The target is fixed here, so a later change of method_5968 does not affect this run.
        stalkTarget = stalker.method_5968();
        stalker.setStalking(true);
        stalkTimer = 0;
    }

    @Override
    public void method_6268() {
        if (stalkTarget == null) return;
        
        stalkTimer++;
        double dist = stalker.method_5739(stalkTarget);

        // If target is vulnerable (low health, swinging, or recently hurt), strike immediately
        boolean vulnerable = isVulnerable(stalkTarget);
        
        // Striking at 180 ticks leaves 20 ticks of rush before method_6266 ends the goal at 200.
        if (vulnerable || stalkTimer >= MAX_STALK_TICKS - 20) {
            // Strike!
            stalker.setStalking(false);
            stalker.method_5728(true);
            stalker.method_5942().method_6335(stalkTarget, 1.6);
        } else {
            // Stalking: stay at distance
            if (dist < MIN_DISTANCE) {
                // Too close, creep slowly
                stalker.method_5942().method_6335(stalkTarget, 0.4);
            } else if (dist > MIN_DISTANCE * 1.5) {
                // Too far, approach
                stalker.method_5942().method_6335(stalkTarget, 0.6);
            }
            // Otherwise keep the current path
        }
        
        // Always look at target
        stalker.method_5988().method_6226(stalkTarget, 30.0F, 30.0F);
    }

    @Override
    public void method_6270() {
        stalker.setStalking(false);
        stalkTarget = null;
        stalkTimer = 0;
    }

    private boolean isVulnerable(class_1309 target) {
        // Low health
        if (target.method_6032() < target.method_6063() * 0.3f) return true;
        
        // Player specific checks
        if (target instanceof class_1657 player) {
            // A player for whom method_6039 holds counts as not vulnerable, but the low-health
            // test comes first, so a badly hurt player is still vulnerable; field_6252 is checked
            // after it.
            if (player.method_6039()) return false;
            if (player.field_6252) return true;
        }
        
        // Has a "mark" - we can use lastHurtByMob as proxy
        if (target.method_6065() != null && target.method_6117() > target.field_6012 - 60) {
            return true;
        }
        
        return false;
    }
}
