/*
 * Makes a parasite wait in an air cell above its target and drop once the target passes below.
 * method_6264 searches the column over the target for a cell, and method_6269 paths there.
 * method_6268 then walks until within 2 blocks of that cell, switches to waiting and stops
 * navigation. Once the horizontal distance falls under DROP_DISTANCE while the mob is higher, it
 * sets a downward velocity and paths at the target. The waiting flag and ceilingPos carry over
 * between calls, and method_6270 clears them.
 */
package com.solrovan.ai.hunting;

import com.solrovan.entity.base.AbstractParasite;

import java.util.EnumSet;

import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

public class AmbushGoal extends class_1352 {
    private final AbstractParasite mob;
    private class_2338 ceilingPos;
    private boolean waiting = false;
    private int waitTimer = 0;
    private static final double DROP_DISTANCE = 4.0;
    private static final int MAX_WAIT_TICKS = 200; // 10 seconds

    public AmbushGoal(AbstractParasite mob) {
        this.mob = mob;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        class_1309 target = mob.method_5968();
        if (target == null || !target.method_5805()) return false;
        // Targets closer than 3 blocks refuse the goal, and method_6266 ends it with the same
        // test.
        if (mob.method_5739(target) < 3.0) return false;

        // While waiting, the column is not searched again, so ceilingPos stays the cell already
        // reached.
        if (waiting) return true;

        // Find ceiling above
        ceilingPos = findCeilingAbove(target.method_24515());
        return ceilingPos != null;
    }

    @Override
    public boolean method_6266() {
        class_1309 target = mob.method_5968();
        if (target == null || !target.method_5805()) return false;
        // waitTimer counts every tick, but it is reset to 0 on reaching the cell, so the 200-tick
        // limit applies separately to the walk and to the wait.
        if (waitTimer >= MAX_WAIT_TICKS) return false;
        if (mob.method_5739(target) < 3.0) return false;
        return true;
    }

    @Override
    public void method_6269() {
        waitTimer = 0;
        if (ceilingPos != null) {
            mob.method_5942().method_6337(ceilingPos.method_10263(), ceilingPos.method_10264(), ceilingPos.method_10260(), 1.0);
        }
    }

    @Override
    public void method_6268() {
        class_1309 target = mob.method_5968();
        if (target == null) return;

        waitTimer++;
        if (!waiting) {
            if (ceilingPos != null && mob.method_24515().method_19771(ceilingPos, 2.0)) {
                waiting = true;
                waitTimer = 0;
                mob.method_5942().method_6340();
            }
            return;
        }

        double horizontalDist = Math.sqrt(
            Math.pow(mob.method_23317() - target.method_23317(), 2) +
            Math.pow(mob.method_23321() - target.method_23321(), 2)
        );

        if (horizontalDist < DROP_DISTANCE && mob.method_23318() > target.method_23318()) {
            // Drop
            waiting = false;
            mob.method_18800(mob.method_18798().field_1352, -0.5, mob.method_18798().field_1350);
            mob.method_5942().method_6335(target, 1.4);
        }
    }

    @Override
    public void method_6270() {
        waiting = false;
        waitTimer = 0;
        ceilingPos = null;
    }

    private class_2338 findCeilingAbove(class_2338 targetPos) {
        class_1937 level = mob.method_37908();
        // Checks only the column straight above the target, from 3 to 15 blocks up (13 cells), and
        // returns the lowest match.
        for (int y = targetPos.method_10264() + 3; y < targetPos.method_10264() + 16; y++) {
            class_2338 checkPos = new class_2338(targetPos.method_10263(), y, targetPos.method_10260());
            class_2680 above = level.method_8320(checkPos.method_10084());
            class_2680 at = level.method_8320(checkPos);
            if (above.method_51367() && at.method_26215()) {
                return checkPos;
            }
        }
        return null;
    }
}
