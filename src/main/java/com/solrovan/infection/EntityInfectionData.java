/*
 * Stores one entity's infection level, a counter, a stage and the gain since the last read, and
 * CODEC serializes the first three. Each level change goes through setInfectionLevel, which clamps
 * the level to 0..1000 and recomputes the stage from it. Decoding sets the stage from the stored
 * ordinal, not from the level. gainedSinceTick is not in CODEC, and only addInfection feeds it.
 */
package com.solrovan.infection;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public class EntityInfectionData {

    public static final Codec<EntityInfectionData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("level").forGetter(d -> d.infectionLevel),
            Codec.INT.fieldOf("timer").forGetter(d -> d.infectionTimer),
            Codec.INT.fieldOf("stage").forGetter(d -> d.stage.ordinal())
    ).apply(instance, (level, timer, stageOrd) -> {
        EntityInfectionData data = new EntityInfectionData();
        data.infectionLevel = level;
        data.infectionTimer = timer;
        // Stored ordinal is clamped to the last known stage
        data.stage = InfectionStage.values()[Math.min(stageOrd, InfectionStage.values().length - 1)];
        return data;
    }));

    private int infectionLevel = 0;
    private int infectionTimer = 0;
    private InfectionStage stage = InfectionStage.CLEAN;
    /**
     * Positive amounts from addInfection build up here until takeGainedSinceTick reads and resets
     * them; because it is not serialized it starts at 0 after loading.
     */
    private int gainedSinceTick = 0;

    public int getInfectionLevel() { return infectionLevel; }

    public void setInfectionLevel(int level) {
        // The clamp keeps the level inside 0..1000: 950 plus 100 stores 1000, and 30 minus 200
        // stores 0.
        this.infectionLevel = Math.max(0, Math.min(1000, level));
        updateStage();
    }

    public void addInfection(int amount) {
        // The unclamped amount is recorded, so adding 100 at level 950 records 100 even though the
        // level rises by only 50; negative amounts are not recorded.
        if (amount > 0) gainedSinceTick += amount;
        setInfectionLevel(this.infectionLevel + amount);
    }

    /** What addInfection gave since the last call, for the infection rate. */
    public int takeGainedSinceTick() {
        int gained = gainedSinceTick;
        gainedSinceTick = 0;
        return gained;
    }

    public void reduceInfection(int amount) {
        setInfectionLevel(this.infectionLevel - amount);
    }

    public int getInfectionTimer() { return infectionTimer; }
    public void incrementTimer() { infectionTimer++; }

    public InfectionStage getStage() { return stage; }

    private void updateStage() { stage = InfectionStage.fromLevel(infectionLevel); }

    public boolean isInfected() { return infectionLevel > 0; }
    public boolean isClean() { return stage == InfectionStage.CLEAN; }

    /**
     * Fraction of the 1000 cap, so 250 gives 0.25.
     */
    public float getInfectionPercent() { return infectionLevel / 1000.0f; }

    public void clear() {
        infectionLevel = 0;
        infectionTimer = 0;
        stage = InfectionStage.CLEAN;
        gainedSinceTick = 0;
    }
}
