package com.solrovan.network;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/** The client's copy of what the server's sync payloads carry, read by the HUD and the client mixins. */
@Environment(EnvType.CLIENT)
public final class ClientDataCache {
    private static int infectionLevel;
    private static int infectionStage;
    private static int corruptionPhase;
    private static int corruptionAverage;
    private static boolean bloodMoonActive;
    private static int meteorPhase;

    private ClientDataCache() {
    }

    public static void setInfection(int level, int stage) {
        infectionLevel = level;
        infectionStage = stage;
    }

    public static void setCorruption(int phase, int averageCorruption) {
        corruptionPhase = phase;
        corruptionAverage = averageCorruption;
    }

    public static void setBloodMoon(boolean active) {
        bloodMoonActive = active;
    }

    public static void setMeteorWarning(int phase, long impactPos) {
        meteorPhase = phase;
    }

    public static boolean isInfected() {
        return infectionLevel > 0;
    }

    /** The infection level as a fraction of the maximum (1000). */
    public static float getInfectionPercent() {
        return infectionLevel / 1000.0f;
    }

    public static int getInfectionStage() {
        return infectionStage;
    }

    public static boolean isCorrupted() {
        return corruptionPhase > 0 || corruptionAverage > 0;
    }

    public static int getCorruptionPhase() {
        return corruptionPhase;
    }

    public static int getCorruptionAverage() {
        return corruptionAverage;
    }

    public static boolean isBloodMoonActive() {
        return bloodMoonActive;
    }

    /** A meteor is on its way (phase 0 means none). */
    public static boolean isMeteorApproaching() {
        return meteorPhase > 0;
    }

    public static int getMeteorPhase() {
        return meteorPhase;
    }
}
