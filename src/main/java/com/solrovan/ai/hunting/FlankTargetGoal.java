/*
 * Sends a swarm member with the FLANKER role to a point 8 blocks from the shared swarm target,
 * turned away from the line that runs from the swarm leader to the target. The target and member
 * list come from the SwarmCoordinator passed in. The point is recomputed only once every 40 ticks.
 */
package com.solrovan.ai.hunting;

import com.solrovan.ai.swarm.SwarmCoordinator;
import com.solrovan.ai.swarm.SwarmRole;
import com.solrovan.entity.base.AbstractParasite;

import java.util.EnumSet;

import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_243;

public class FlankTargetGoal extends class_1352 {
    private final AbstractParasite mob;
    private final SwarmCoordinator swarm;
    private int recalcTimer = 0;

    public FlankTargetGoal(AbstractParasite mob, SwarmCoordinator swarm) {
        this.mob = mob;
        this.swarm = swarm;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        return mob.getSwarmRole() == SwarmRole.FLANKER && swarm.getTarget() != null && swarm.getTarget().method_5805();
    }

    @Override
    public void method_6268() {
        recalcTimer--;
        // recalcTimer starts at 0 and method_6270 sets it back to 0, so the first tick of each run
        // computes a point at once.
        if (recalcTimer > 0) return;
        recalcTimer = 40;

        class_1309 target = swarm.getTarget();
        if (target == null) return;

        // Find leader
        AbstractParasite leader = swarm.getMembers().stream()
            .filter(m -> m.getSwarmRole() == SwarmRole.LEADER)
            .findFirst().orElse(null);
        // With no LEADER member no new point is set, and the next try comes after another 40
        // ticks.
        if (leader == null) return;

        // Flanking point beside the target, relative to the leader's line of approach
        class_243 leaderPos = leader.method_19538();
        class_243 targetPos = target.method_19538();
        class_243 toTarget = targetPos.method_1020(leaderPos).method_1029();

        // Random angle between 90 and 180 degrees, on either side
        double angleDeg = 90 + mob.method_59922().method_43058() * 90;
        // method_43056 picks the sign, which puts the point on the left or the right of the
        // approach line.
        if (!mob.method_59922().method_43056()) angleDeg = -angleDeg;
        double angleRad = Math.toRadians(angleDeg);

        double cos = Math.cos(angleRad);
        double sin = Math.sin(angleRad);

        // Rotates the leader-to-target direction within the XZ plane and scales it by 8. Example:
        // direction (1, 0) at 90 degrees gives an offset of (0, +8), so the point is 8 blocks to
        // the side. At 180 degrees it gives (-8, 0), which points from the target back toward the
        // leader.
        double flankX = targetPos.field_1352 + (toTarget.field_1352 * cos - toTarget.field_1350 * sin) * 8;
        double flankZ = targetPos.field_1350 + (toTarget.field_1352 * sin + toTarget.field_1350 * cos) * 8;

        mob.method_5942().method_6337(flankX, targetPos.field_1351, flankZ, 1.0);
    }

    @Override
    public void method_6270() {
        recalcTimer = 0;
    }
}
