/*
 * Weaves a parasite toward a player target when adaptive AI is on and
 * AdaptiveBehavior.shouldZigzag is true for that player. The goal runs from 4 to 32 blocks. On
 * each tick it aims at a point 3 blocks to one side of the target, square to the mob-to-target
 * line, and it switches sides every 20 ticks.
 */
package com.solrovan.ai.hunting;

import com.solrovan.ai.evolution.AdaptiveBehavior;
import com.solrovan.config.ParasitesConfig;
import com.solrovan.entity.base.AbstractParasite;

import java.util.EnumSet;

import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_3218;

public class ZigzagApproachGoal extends class_1352 {
    private final AbstractParasite mob;
    private class_1309 target;
    private int zigzagTimer;
    private boolean zigRight;

    public ZigzagApproachGoal(AbstractParasite mob) {
        this.mob = mob;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        if (!ParasitesConfig.adaptiveAiEnabled) return false;
        // target is stored even when a later check fails; method_6269 and method_6268 use the
        // value left from the last check.
        target = mob.method_5968();
        if (!(target instanceof class_1657 player)) return false;
        if (mob.method_5739(target) < 4.0F || mob.method_5739(target) > 32.0F) return false;
        
        if (mob.method_37908() instanceof class_3218 serverLevel) {
            // Outside a class_3218 the adaptive data is not consulted and the goal never starts.
            return AdaptiveBehavior.shouldZigzag(serverLevel, player.method_5667());
        }
        return false;
    }

    @Override
    public boolean method_6266() {
        // Once running, only the distance band and the target being alive are checked; the config
        // flag and bow-kill count are not checked again.
        return target != null && target.method_5805() && mob.method_5739(target) >= 4.0F && mob.method_5739(target) <= 32.0F;
    }

    @Override
    public void method_6269() {
        zigzagTimer = 0;
        zigRight = mob.method_59922().method_43056();
    }

    @Override
    public void method_6268() {
        if (target == null) return;
        zigzagTimer++;

        // The side flips at ticks 20, 40, 60 and so on, so each side lasts 20 ticks after the
        // random first choice.
        if (zigzagTimer % 20 == 0) {
            zigRight = !zigRight;
        }

        // Calculate perpendicular vector
        class_243 toTarget = target.method_19538().method_1020(mob.method_19538()).method_1029();
        // (-z, x) turns the direction 90 degrees in the XZ plane; a direction of (1, 0) gives (0,
        // 1), so an offset of +3 aims 3 blocks toward +Z of the target.
        double perpX = -toTarget.field_1350;
        double perpZ = toTarget.field_1352;

        double offset = (zigRight ? 1 : -1) * 3.0;
        double moveX = target.method_23317() + perpX * offset;
        double moveZ = target.method_23321() + perpZ * offset;

        mob.method_5942().method_6337(moveX, target.method_23318(), moveZ, 1.2);
    }

    @Override
    public void method_6270() {
        target = null;
    }
}
