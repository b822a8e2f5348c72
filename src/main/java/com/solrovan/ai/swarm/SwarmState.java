/*
 * Phases of SwarmCoordinator, each stepped by its own tick handler.
 */
package com.solrovan.ai.swarm;

public enum SwarmState {
    IDLE,
    HUNTING,
    ATTACKING,
    SIEGING,
    RETREATING
}
