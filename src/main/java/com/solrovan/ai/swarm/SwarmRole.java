package com.solrovan.ai.swarm;

/**
 * Roles a parasite can take within a swarm.
 */

public enum SwarmRole {
    NONE,
    SCOUT,      // Picks up targets for the swarm
    FLANKER,    // Approaches from sides
    RANGED,     // Stays back at a distance
    /**
     * While hunting, TANK follows the target at 0.8 speed.
     */
    TANK,
    LEADER,     // Reference point for flanking
    AMBUSHER
}
