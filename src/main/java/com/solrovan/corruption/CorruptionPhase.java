/*
 * Maps numeric phase ids to names and average-corruption thresholds. fromLevel's cut-offs 181, 81
 * and 1 equal CorruptionManager's >180, >80 and >0 promotions. An unknown id in fromId, and any
 * level below 1 in fromLevel, yields CLEAN.
 */
package com.solrovan.corruption;

public enum CorruptionPhase {
    CLEAN(0, 0, "Clean"),
    SURFACE(1, 1, "Surface Contamination"),
    DEEP(2, 81, "Deep Corruption"),
    HIVE(3, 181, "Hive Formation");

    public final int id;
    public final int minCorruption;
    public final String displayName;

    CorruptionPhase(int id, int minCorruption, String displayName) {
        this.id = id;
        this.minCorruption = minCorruption;
        this.displayName = displayName;
    }

    public static CorruptionPhase fromLevel(int avgCorruption) {
        if (avgCorruption >= 181) return HIVE;
        if (avgCorruption >= 81) return DEEP;
        if (avgCorruption >= 1) return SURFACE;
        return CLEAN;
    }

    public static CorruptionPhase fromId(int id) {
        for (CorruptionPhase phase : values()) {
            if (phase.id == id) return phase;
        }
        return CLEAN;
    }
}
