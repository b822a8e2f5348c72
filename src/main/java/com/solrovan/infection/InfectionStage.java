/*
 * Maps an infection level to a stage: fromLevel walks the stages in order and keeps the last one
 * whose threshold the level reaches, so 499 gives INFECTED and 500 gives MUTATING.
 */
package com.solrovan.infection;

public enum InfectionStage {
    CLEAN(0), EXPOSED(50), INFECTED(200), MUTATING(500), MUTATED(800);

    public final int threshold;
    InfectionStage(int threshold) { this.threshold = threshold; }

    public static InfectionStage fromLevel(int level) {
        InfectionStage result = CLEAN;
        for (InfectionStage s : values()) if (level >= s.threshold) result = s;
        return result;
    }
}
