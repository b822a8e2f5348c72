/*
 * Runs a group of AbstractParasite members as one unit through a state machine. tick drops dead or
 * removed members, then calls the handler for the current SwarmState. IDLE waits for a scout or
 * leader to acquire a live target, and HUNTING moves members into role-based positions until all
 * are within 16 of it. ATTACKING and SIEGING set every member's method_5980 target, and RETREATING
 * pulls members away for a fixed count of ticks. Roles come from assignFormation, which addMember
 * reruns on each join, and initialMemberCount is the reference for the casualty check that
 * triggers a retreat.
 */
package com.solrovan.ai.swarm;

import com.solrovan.ai.evolution.AdaptiveBehavior;
import com.solrovan.config.ParasitesConfig;
import com.solrovan.entity.base.AbstractParasite;
import com.solrovan.entity.tier1.LurkerEntity;
import com.solrovan.entity.tier1.SpitterEntity;
import com.solrovan.entity.tier2.BroodmotherEntity;
import com.solrovan.entity.tier2.StalkerEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_3218;

public class SwarmCoordinator {

    private final UUID swarmId;
    private final List<AbstractParasite> members = new ArrayList<>();
    private SwarmState state = SwarmState.IDLE;
    private class_1309 target;
    /**
     * Counts down in tickRetreating. It is set to 6000 only when the swarm enters RETREATING.
     */
    private int retreatCooldown = 0;
    /**
     * Highest member count seen since the last reset. Removals and deaths never lower it, which is
     * what lets casualtyRate rise.
     */
    private int initialMemberCount = 0;

    public SwarmCoordinator() {
        this.swarmId = UUID.randomUUID();
    }

    public UUID getSwarmId() { return swarmId; }
    public SwarmState getState() { return state; }
    public class_1309 getTarget() { return target; }
    public List<AbstractParasite> getMembers() { return members; }

    public void addMember(AbstractParasite parasite) {
        members.add(parasite);
        parasite.setSwarmId(swarmId);
        assignFormation();
        // Taken after the append, so a swarm built one member at a time ends with this equal to
        // its peak size.
        initialMemberCount = Math.max(initialMemberCount, members.size());
    }

    public void removeMember(AbstractParasite parasite) {
        // Remaining members keep their roles here, and initialMemberCount keeps its old value.
        members.remove(parasite);
        parasite.setSwarmId(null);
        parasite.setSwarmRole(SwarmRole.NONE);
    }

    public void tick() {
        // Pruning first keeps dead members out of the role loops and out of the size-based
        // casualty math.
        members.removeIf(m -> m.method_29504() || m.method_31481());

        switch (state) {
            case IDLE -> tickIdle();
            case HUNTING -> tickHunting();
            case ATTACKING -> tickAttacking();
            case SIEGING -> tickSieging();
            case RETREATING -> tickRetreating();
        }
    }

    private void tickIdle() {
        for (AbstractParasite member : members) {
            if (member.getSwarmRole() == SwarmRole.SCOUT || member.getSwarmRole() == SwarmRole.LEADER) {
                // Look for a target
                class_1309 memberTarget = member.method_5968();
                // The first scout or leader in list order with a live target sets the swarm
                // target. Targets held by other members are ignored.
                if (memberTarget != null && memberTarget.method_5805()) {
                    target = memberTarget;
                    setState(SwarmState.HUNTING);
                    return;
                }
            }
        }
    }

    private void tickHunting() {
        if (target == null || !target.method_5805()) {
            setState(SwarmState.IDLE);
            target = null;
            return;
        }

        // Position members per role
        AbstractParasite leader = getLeader();
        // Null only when members is empty, because getLeader otherwise falls back to the first
        // member.
        if (leader == null) return;

        class_243 leaderPos = leader.method_19538();
        class_243 targetPos = target.method_19538();
        // Unit direction from leader to target, the base vector that flank offsets are rotated
        // from.
        class_243 toTarget = targetPos.method_1020(leaderPos).method_1029();

        for (AbstractParasite member : members) {
            switch (member.getSwarmRole()) {
                case FLANKER -> {
                    // Approach from sides: each member keeps its own angle and side
                    double angle = 90 + Math.floorMod(member.method_5667().getMostSignificantBits(), 90);
                    if ((member.method_5667().getLeastSignificantBits() & 1) == 0) angle = -angle;
                    double rad = Math.toRadians(angle);
                    double cos = Math.cos(rad), sin = Math.sin(rad);
                    double flankX = targetPos.field_1352 + (toTarget.field_1352 * cos - toTarget.field_1350 * sin) * 8;
                    double flankZ = targetPos.field_1350 + (toTarget.field_1352 * sin + toTarget.field_1350 * cos) * 8;
                    member.method_5942().method_6337(flankX, targetPos.field_1351, flankZ, 1.0);
                }
                case RANGED -> {
                    // Stay back and maintain distance
                    double dist = member.method_5739(target);
                    // Between 8 and 12 no new path is issued, so the member keeps whatever path it
                    // already has.
                    if (dist < 8) {
                        // Back away
                        class_243 away = member.method_19538().method_1020(targetPos).method_1029().method_1021(10);
                        member.method_5942().method_6337(
                            member.method_23317() + away.field_1352, member.method_23318(),
                            member.method_23321() + away.field_1350, 1.0);
                    } else if (dist > 12) {
                        member.method_5942().method_6335(target, 0.8);
                    }
                }
                case LEADER, SCOUT -> member.method_5942().method_6335(target, 1.0);
                case TANK -> member.method_5942().method_6335(target, 0.8);
                default -> member.method_5942().method_6335(target, 1.0);
            }
        }

        // Check if close enough to attack — siege instead if adaptive AI calls for it
        boolean allClose = members.stream().allMatch(m -> m.method_5739(target) < 16);
        if (allClose) {
            // Siege needs all four conditions: the config flag, a class_1657 target, a class_3218
            // world, and shouldSiege for that target's UUID. Otherwise the swarm attacks.
            if (ParasitesConfig.adaptiveAiEnabled
                    && target instanceof class_1657 player
                    && members.getFirst().method_37908() instanceof class_3218 serverLevel
                    && AdaptiveBehavior.shouldSiege(serverLevel, player.method_5667())) {
                setState(SwarmState.SIEGING);
            } else {
                setState(SwarmState.ATTACKING);
            }
        }
    }

    private void tickAttacking() {
        if (target == null || !target.method_5805()) {
            setState(SwarmState.IDLE);
            target = null;
            return;
        }

        // All members attack
        for (AbstractParasite member : members) {
            member.method_5980(target);
        }

        // Check retreat condition
        if (initialMemberCount > 0) {
            // E.g. 10 initial members and 4 left gives 1 - 4/10 = 0.6, which meets the threshold
            // and starts a retreat. The float cast avoids integer division.
            float casualtyRate = 1.0f - (float) members.size() / initialMemberCount;
            if (casualtyRate >= 0.6f) {
                setState(SwarmState.RETREATING);
            }
        }
    }

    private void tickSieging() {
        if (target == null || !target.method_5805()) {
            setState(SwarmState.IDLE);
            target = null;
            return;
        }
        // Swarm attacks anyway — numbers are the law
        for (AbstractParasite member : members) {
            // Unlike ATTACKING, no casualty check runs here, so SIEGING ends only when the target
            // is null or fails method_5805.
            member.method_5980(target);
        }
    }

    private void tickRetreating() {
        retreatCooldown--;
        if (retreatCooldown <= 0) {
            setState(SwarmState.IDLE);
            // Survivors become the new reference, so a later casualty check measures losses from
            // this smaller group.
            initialMemberCount = members.size(); // Reset reference
            return;
        }

        // Move all members away from target
        if (target != null) {
            for (AbstractParasite member : members) {
                // Drops each member's method_5980 target, then paths it 20 blocks directly away
                // from the target with 1.2 as the last argument.
                member.method_5980(null);
                class_243 away = member.method_19538().method_1020(target.method_19538()).method_1029().method_1021(20);
                member.method_5942().method_6337(
                    member.method_23317() + away.field_1352, member.method_23318(),
                    member.method_23321() + away.field_1350, 1.2);
            }
        }
    }

    private void setState(SwarmState newState) {
        this.state = newState;
        // Only RETREATING has an entry action. Every other state starts without any reset.
        if (newState == SwarmState.RETREATING) {
            retreatCooldown = 6000; // 5 minutes
        }
    }

    /**
     * Rewrites every member's role from its entity class on each call, not only the role of the
     * newest member.
     */
    public void assignFormation() {
        for (AbstractParasite member : members) {
            if (member instanceof StalkerEntity) {
                member.setSwarmRole(SwarmRole.LEADER);
            } else if (member instanceof SpitterEntity) {
                member.setSwarmRole(SwarmRole.RANGED);
            } else if (member instanceof LurkerEntity) {
                member.setSwarmRole(SwarmRole.FLANKER);
            } else if (member instanceof BroodmotherEntity) {
                member.setSwarmRole(SwarmRole.TANK);
            } else {
                // Default role assignment
                if (!hasLeader()) {
                    member.setSwarmRole(SwarmRole.SCOUT);
                } else {
                    member.setSwarmRole(SwarmRole.FLANKER);
                }
            }
        }
    }

    private boolean hasLeader() {
        return members.stream().anyMatch(m -> m.getSwarmRole() == SwarmRole.LEADER);
    }

    private AbstractParasite getLeader() {
        return members.stream()
            .filter(m -> m.getSwarmRole() == SwarmRole.LEADER)
            .findFirst()
            .orElse(members.isEmpty() ? null : members.getFirst());
    }

    public boolean isEmpty() { return members.isEmpty(); }
}
