/*
 * Holds a StalkerEntity still while any player in a 64-block box passes both the method_7325
 * filter and the stalker's isPlayerLookingAt check. While frozen, the frozen flag is set,
 * navigation is stopped and horizontal velocity is zeroed on every tick. A freeze that reaches
 * MAX_FREEZE_TICKS ends even if the player still looks, and breakFreeCooldown then blocks a
 * restart.
 */
package com.solrovan.ai.hunting;

import com.solrovan.entity.tier2.StalkerEntity;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1352;
import net.minecraft.class_1657;
import net.minecraft.class_238;

public class FreezeWhenObservedGoal extends class_1352 {
    private final StalkerEntity stalker;
    private int freezeTicks = 0;
    private int breakFreeCooldown = 0;
    private static final int MAX_FREEZE_TICKS = 100; // 5 seconds
    private static final int BREAK_FREE_COOLDOWN = 40; // 2 seconds

    public FreezeWhenObservedGoal(StalkerEntity stalker) {
        this.stalker = stalker;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (breakFreeCooldown > 0) {
            // The cooldown counts down only here, so it counts calls to method_6264 rather than
            // ticks.
            breakFreeCooldown--;
            return false;
        }
        return isBeingObserved();
    }

    @Override
    public boolean method_6266() {
        if (freezeTicks >= MAX_FREEZE_TICKS) return false;
        return isBeingObserved();
    }

    @Override
    public void method_6269() {
        stalker.setFrozen(true);
        stalker.method_5942().method_6340();
        freezeTicks = 0;
    }

    @Override
    public void method_6268() {
        stalker.method_5942().method_6340();
        // Keeps the vertical velocity, so a frozen stalker still falls or rises.
        stalker.method_18800(0.0, stalker.method_18798().field_1351, 0.0);
        freezeTicks++;
    }

    @Override
    public void method_6270() {
        stalker.setFrozen(false);
        // Only a freeze that ran its full length sets the cooldown; one that ended because nobody
        // was looking any more leaves none.
        if (freezeTicks >= MAX_FREEZE_TICKS) {
            breakFreeCooldown = BREAK_FREE_COOLDOWN;
        }
        freezeTicks = 0;
    }

    private boolean isBeingObserved() {
        List<class_1657> players = stalker.method_37908().method_8390(
            class_1657.class,
            new class_238(stalker.method_24515()).method_1014(64.0),
            player -> !player.method_7325() && stalker.isPlayerLookingAt(player)
        );
        return !players.isEmpty();
    }
}
