/*
 * Lets a parasite that has a target act as a pack when enough other parasites are within
 * gatherRadius. method_6264 takes a snapshot of the nearby list and the target. While any live
 * member is more than 16 blocks from the target, method_6268 advances the mob at speed 0.6.
 * Otherwise it charges at 1.2 and calls method_5980 with the target on each live member.
 */
package com.solrovan.ai.hunting;

import com.solrovan.entity.base.AbstractParasite;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_238;

public class PackHuntGoal extends class_1352 {
    private final AbstractParasite mob;
    private final int minPackSize;
    private final double gatherRadius;
    private class_1309 packTarget;
    private List<AbstractParasite> packMembers;

    public PackHuntGoal(AbstractParasite mob, int minPackSize) {
        this.mob = mob;
        this.minPackSize = minPackSize;
        this.gatherRadius = 16.0;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        class_1309 target = mob.method_5968();
        if (target == null || !target.method_5805()) return false;

        List<AbstractParasite> nearby = mob.method_37908().method_8390(
            AbstractParasite.class,
            new class_238(mob.method_24515()).method_1014(gatherRadius),
            e -> e != mob && e.method_5805() && !e.method_29504()
        );

        // The +1 counts the mob itself, so a minPackSize of 3 needs two other parasites nearby.
        if (nearby.size() + 1 < minPackSize) return false;

        this.packTarget = target;
        // The list is fixed when the goal starts: parasites that arrive later are not added, and
        // members that wander off stay in the list.
        this.packMembers = nearby;
        return true;
    }

    @Override
    public boolean method_6266() {
        // The pack size is not checked again, so the goal lasts while the target lives and the
        // method_29504 test stays false.
        return packTarget != null && packTarget.method_5805() && !mob.method_29504();
    }

    @Override
    public void method_6268() {
        if (packTarget == null) return;

        // Check if all members are in range
        boolean allInRange = true;
        for (AbstractParasite member : packMembers) {
            // Dead members are skipped, so they cannot hold back the charge for good.
            if (member.method_5805() && member.method_5739(packTarget) > gatherRadius) {
                allInRange = false;
                break;
            }
        }

        if (allInRange) {
            // Prioritize target
            mob.method_5980(packTarget);
            mob.method_5942().method_6335(packTarget, 1.2);
            for (AbstractParasite member : packMembers) {
                if (member.method_5805()) {
                    member.method_5980(packTarget);
                }
            }
        } else {
            // Wait / rally
            mob.method_5942().method_6335(packTarget, 0.6);
        }
    }

    @Override
    public void method_6270() {
        packTarget = null;
        packMembers = null;
    }
}
