/*
 * Goal that steers a mob away from warding torches while it stands in a warded area. One throttled
 * check, shared by the start and continue tests, caches the ward state and the closest torch.
 * Starting, and every tenth tick after that, sends the mob 12 blocks directly away from that
 * torch.
 */
package com.solrovan.ai;

import com.solrovan.block.WardingTorchBlock;
import com.solrovan.item.WardingTorchItem;

import java.util.EnumSet;

import net.minecraft.class_1314;
import net.minecraft.class_1352;
import net.minecraft.class_2338;
import net.minecraft.class_243;

public class AvoidWardGoal extends class_1352 {
    private final class_1314 mob;
    private class_2338 fleeFrom;
    /**
     * Ward state from the last throttled check, reused between checks.
     */
    private boolean cachedInWard = false;
    /**
     * Starts at -100 so the first check always runs. At age 0 the gap is 100, which is at least 5.
     */
    private int lastWardCheck = -100;

    public AvoidWardGoal(class_1314 mob) {
        this.mob = mob;
        this.method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }

    private void refreshWardState() {
        // A full check runs at most once every 5 ticks of the mob's age, which keeps
        // findNearestTorch's block scan infrequent.
        if (this.mob.field_6012 - this.lastWardCheck < 5) return;
        this.lastWardCheck = this.mob.field_6012;
        this.cachedInWard = WardingTorchItem.isInWardedArea(this.mob.method_37908(), this.mob.method_24515());
        if (this.cachedInWard) {
            this.fleeFrom = findNearestTorch();
        } else {
            this.fleeFrom = null;
        }
    }

    @Override
    public boolean method_6264() {
        if (this.mob.method_37908().field_9236) return false;
        refreshWardState();
        // The goal cannot start when no torch block is found within the radius, even if the area
        // reports as warded.
        return this.cachedInWard && this.fleeFrom != null;
    }

    @Override
    public boolean method_6266() {
        refreshWardState();
        // Continuing needs only the ward flag, so the goal keeps running after its torch is gone.
        // In that case tick skips flee.
        return this.cachedInWard;
    }

    @Override
    public void method_6269() {
        this.mob.method_5980(null);
        this.flee();
    }

    @Override
    public void method_6268() {
        this.mob.method_5980(null);
        if (this.mob.field_6012 % 10 == 0 && this.fleeFrom != null) {
            this.flee();
        }
    }

    @Override
    public void method_6270() {
        this.fleeFrom = null;
        // lastWardCheck is kept, so a start test within 5 ticks sees the cleared flag and returns
        // false.
        this.cachedInWard = false;
    }

    private void flee() {
        if (this.fleeFrom == null) return;
        // The direction runs from the torch to the mob. Only x and z are used and the y target
        // stays at the mob's height, so away (0.6, 0.8, 0) moves the mob just 7.2 blocks
        // horizontally.
        class_243 away = this.mob.method_19538().method_1020(class_243.method_24953(this.fleeFrom)).method_1029();
        double fleeX = this.mob.method_23317() + away.field_1352 * 12.0;
        double fleeZ = this.mob.method_23321() + away.field_1350 * 12.0;
        this.mob.method_5942().method_6337(fleeX, this.mob.method_23318(), fleeZ, 1.4);
    }

    private class_2338 findNearestTorch() {
        // Scans a cube of (2r+1)³ positions, for example 4913 for r = 8. The strict < keeps the
        // first of any tied positions in dx, dy, dz order.
        int r = (int) WardingTorchItem.WARD_RADIUS;
        class_2338 center = this.mob.method_24515();
        class_2338 nearest = null;
        double nearestDist = Double.MAX_VALUE;

        for (int dx = -r; dx <= r; dx++) {
            for (int dy = -r; dy <= r; dy++) {
                for (int dz = -r; dz <= r; dz++) {
                    class_2338 pos = center.method_10069(dx, dy, dz);
                    if (this.mob.method_37908().method_8320(pos).method_26204() instanceof WardingTorchBlock) {
                        double dist = pos.method_10262(center);
                        if (dist < nearestDist) {
                            nearestDist = dist;
                            nearest = pos;
                        }
                    }
                }
            }
        }

        return nearest;
    }
}
