/*
 * Bundles every tuning value for the two difficulty modes into enum constants, so picking a mode
 * picks a whole fixed set of spawn, corruption, meteor, boss, environment and blood moon settings
 * at once. Each constant passes its values by position to the one constructor, which copies them
 * into public final fields that never change afterwards. fromString turns a stored or typed name
 * back into a constant and falls back to EXTREME.
 */
package com.solrovan.config;

public enum DifficultyMode {

    /**
     * The labels in this block are plain comments, and the compiler checks only the order and type
     * of the arguments, so each value must sit in the same position as its constructor parameter.
     * NORMAL's numbers are lower than or equal to EXTREME's everywhere except passiveDecayRate
     * (3.0 against 1.0), meteorFirstDelayTicks (12000 against 6000), bossRespawnCooldown (54000
     * against 36000) and broodmotherSpawnInterval (1200 against 600).
     */
    NORMAL(
        /* difficultyMultiplier    */ 0.5f,
        /* adaptiveAiEnabled       */ false,
        /* corruptionSpreadSpeed   */ 0.5f,
        /* maxSpreadRadiusChunks   */ 10,
        /* terrainDestruction      */ true,
        /* maxParasitesPerPlayer   */ 20,
        /* spawnRateMultiplier     */ 0.6f,
        /* infectionRateMultiplier */ 0.5f,
        /* passiveDecayRate        */ 3.0f,
        /* meteorRecurringChance   */ 0.15f, // occasionally recurring
        /* meteorFirstDelayTicks   */ 12000, // delayed start (10 min)
        /* outbreakChance          */ 0.08f,
        /* outbreakMinWave         */ 3,
        /* outbreakMaxWave         */ 5,
        /* ambientSpawnPhase1Min   */ 1,
        /* ambientSpawnPhase1Max   */ 1,
        /* ambientSpawnPhase2Min   */ 1,
        /* ambientSpawnPhase2Max   */ 1,
        /* ambientSpawnPhase3Min   */ 1,
        /* ambientSpawnPhase3Max   */ 2,
        /* tier2SpawnChance        */ 0.15f,
        /* bossSpawnChance         */ 0.25f,
        /* bossRespawnCooldown     */ 54000L,
        /* ironGolemMutationEnabled */ false,
        /* blockBreakingEnabled    */ false,
        /* deathSpawnsEnabled      */ false,
        // Broodmother
        /* broodmotherSpawnInterval */ 1200,
        /* broodmotherMaxChildren   */ 4,
        // Environmental effects
        /* envAirDamage1/2/3        */ 0.5f, 1.0f, 1.5f,
        /* envInfectionPerPhase     */ 8,
        // Corruption swarm
        /* swarmMaxSize             */ 5,
        // Blood Moon multipliers
        /* bloodMoonSpawnMult       */ 1.5f,
        /* bloodMoonStrengthMult    */ 1.0f,
        /* bloodMoonCorruptionMult  */ 2.0f,
        /* entityHealthMultiplier   */ 0.70f,  // 70% of Extreme health
        /* entityDamageMultiplier   */ 0.75f   // parasites deal 75% of Extreme damage
    ),

    /**
     * The first 26 arguments here carry no labels, so only their position gives their meaning. For
     * example, the leading 1.0f is difficultyMultiplier, the eleventh value 6000 is
     * meteorFirstDelayTicks, and the twenty-third value 36000L is bossRespawnCooldown.
     */
    EXTREME(
        1.0f,
        true,
        1.0f,
        16,
        true,
        30,
        1.0f,
        1.0f,
        1.0f,
        0.30f,
        6000,      // first meteor after 5 min
        0.15f,
        5,
        10,
        1,
        1,
        1,
        2,
        2,
        3,
        0.30f,
        0.50f,
        36000L,
        true,
        true,
        true,
        // Broodmother
        /* broodmotherSpawnInterval */ 600,   // every 30 seconds
        /* broodmotherMaxChildren   */ 8,
        // Environmental effects
        /* envAirDamage1/2/3        */ 1.0f, 2.0f, 3.0f,
        /* envInfectionPerPhase     */ 15,
        // Corruption swarm
        /* swarmMaxSize             */ 8,
        // Blood Moon multipliers
        /* bloodMoonSpawnMult       */ 2.0f,
        /* bloodMoonStrengthMult    */ 1.25f,
        /* bloodMoonCorruptionMult  */ 3.0f,
        /* entityHealthMultiplier   */ 1.0f,   // no change from baseline
        /* entityDamageMultiplier   */ 1.0f
    );

    /**
     * difficultyMultiplier, corruptionSpreadSpeed, spawnRateMultiplier and infectionRateMultiplier
     * are 1.0 in EXTREME and 0.5, 0.5, 0.6 and 0.5 in NORMAL.
     */
    public final float difficultyMultiplier;
    public final boolean adaptiveAiEnabled;
    public final float corruptionSpreadSpeed;
    public final int maxSpreadRadiusChunks;
    public final boolean terrainDestruction;
    public final int maxParasitesPerPlayer;
    public final float spawnRateMultiplier;
    public final float infectionRateMultiplier;
    public final float passiveDecayRate;

    // Meteor settings
    public final float meteorRecurringChance;
    public final int meteorFirstDelayTicks; // initial tick offset so meteors don't start immediately

    /**
     * The chance fields (outbreakChance, tier2SpawnChance, bossSpawnChance and
     * meteorRecurringChance above) hold fractions between 0 and 1 in both constants, for example
     * 0.15 for an EXTREME outbreak.
     */
    public final float outbreakChance;
    /**
     * Each Min/Max pair, meaning the outbreak waves and the three ambient spawn phases, keeps Min
     * no greater than Max in both constants. For example, EXTREME has 5 and 10 outbreak waves, and
     * the phase 1 pair is 1 and 1 in both modes.
     */
    public final int outbreakMinWave;
    public final int outbreakMaxWave;
    public final int ambientSpawnPhase1Min;
    public final int ambientSpawnPhase1Max;
    public final int ambientSpawnPhase2Min;
    public final int ambientSpawnPhase2Max;
    public final int ambientSpawnPhase3Min;
    public final int ambientSpawnPhase3Max;
    public final float tier2SpawnChance;
    public final float bossSpawnChance;
    public final long bossRespawnCooldown;
    public final boolean ironGolemMutationEnabled;
    public final boolean blockBreakingEnabled;
    public final boolean deathSpawnsEnabled;

    // Broodmother
    public final int broodmotherSpawnInterval;
    /**
     * Together with the interval above, NORMAL doubles EXTREME's 600 to 1200 and halves the child
     * cap from 8 to 4.
     */
    public final int broodmotherMaxChildren;

    // Environmental effects
    public final float envAirDamagePhase1;
    /**
     * The three phase values rise in equal steps within each mode: 0.5, 1.0 and 1.5 in NORMAL, and
     * 1.0, 2.0 and 3.0 in EXTREME. NORMAL is therefore exactly half of EXTREME at every phase.
     */
    public final float envAirDamagePhase2;
    public final float envAirDamagePhase3;
    public final int   envInfectionPerPhase;

    // Corruption swarm
    public final int swarmMaxSize;

    // Blood Moon multipliers
    public final float bloodMoonSpawnMult;
    /**
     * Blood moon values are 2.0, 1.25 and 3.0 in EXTREME and 1.5, 1.0 and 2.0 in NORMAL, so NORMAL
     * leaves strength unscaled.
     */
    public final float bloodMoonStrengthMult;
    public final float bloodMoonCorruptionMult;

    // Entity health & damage multipliers
    public final float entityHealthMultiplier;
    public final float entityDamageMultiplier;

    /**
     * Takes 38 values in the same order as the field declarations and copies each into its field.
     * Several neighbouring parameters share a type, such as the three air damages, the six ambient
     * spawn counts and the three blood moon floats, so swapping two of them in a constant still
     * compiles.
     */
    DifficultyMode(
        float difficultyMultiplier,
        boolean adaptiveAiEnabled,
        float corruptionSpreadSpeed,
        int maxSpreadRadiusChunks,
        boolean terrainDestruction,
        int maxParasitesPerPlayer,
        float spawnRateMultiplier,
        float infectionRateMultiplier,
        float passiveDecayRate,
        float meteorRecurringChance,
        int meteorFirstDelayTicks,
        float outbreakChance,
        int outbreakMinWave,
        int outbreakMaxWave,
        int ambientSpawnPhase1Min,
        int ambientSpawnPhase1Max,
        int ambientSpawnPhase2Min,
        int ambientSpawnPhase2Max,
        int ambientSpawnPhase3Min,
        int ambientSpawnPhase3Max,
        float tier2SpawnChance,
        float bossSpawnChance,
        long bossRespawnCooldown,
        boolean ironGolemMutationEnabled,
        boolean blockBreakingEnabled,
        boolean deathSpawnsEnabled,
        int broodmotherSpawnInterval,
        int broodmotherMaxChildren,
        float envAirDamagePhase1,
        float envAirDamagePhase2,
        float envAirDamagePhase3,
        int envInfectionPerPhase,
        int swarmMaxSize,
        float bloodMoonSpawnMult,
        float bloodMoonStrengthMult,
        float bloodMoonCorruptionMult,
        float entityHealthMultiplier,
        float entityDamageMultiplier
    ) {
        this.difficultyMultiplier = difficultyMultiplier;
        this.adaptiveAiEnabled = adaptiveAiEnabled;
        this.corruptionSpreadSpeed = corruptionSpreadSpeed;
        this.maxSpreadRadiusChunks = maxSpreadRadiusChunks;
        this.terrainDestruction = terrainDestruction;
        this.maxParasitesPerPlayer = maxParasitesPerPlayer;
        this.spawnRateMultiplier = spawnRateMultiplier;
        this.infectionRateMultiplier = infectionRateMultiplier;
        this.passiveDecayRate = passiveDecayRate;
        this.meteorRecurringChance = meteorRecurringChance;
        this.meteorFirstDelayTicks = meteorFirstDelayTicks;
        this.outbreakChance = outbreakChance;
        this.outbreakMinWave = outbreakMinWave;
        this.outbreakMaxWave = outbreakMaxWave;
        this.ambientSpawnPhase1Min = ambientSpawnPhase1Min;
        this.ambientSpawnPhase1Max = ambientSpawnPhase1Max;
        this.ambientSpawnPhase2Min = ambientSpawnPhase2Min;
        this.ambientSpawnPhase2Max = ambientSpawnPhase2Max;
        this.ambientSpawnPhase3Min = ambientSpawnPhase3Min;
        this.ambientSpawnPhase3Max = ambientSpawnPhase3Max;
        this.tier2SpawnChance = tier2SpawnChance;
        this.bossSpawnChance = bossSpawnChance;
        this.bossRespawnCooldown = bossRespawnCooldown;
        this.ironGolemMutationEnabled = ironGolemMutationEnabled;
        this.blockBreakingEnabled = blockBreakingEnabled;
        this.deathSpawnsEnabled = deathSpawnsEnabled;
        this.broodmotherSpawnInterval = broodmotherSpawnInterval;
        this.broodmotherMaxChildren = broodmotherMaxChildren;
        this.envAirDamagePhase1 = envAirDamagePhase1;
        this.envAirDamagePhase2 = envAirDamagePhase2;
        this.envAirDamagePhase3 = envAirDamagePhase3;
        this.envInfectionPerPhase = envInfectionPerPhase;
        this.swarmMaxSize = swarmMaxSize;
        this.bloodMoonSpawnMult = bloodMoonSpawnMult;
        this.bloodMoonStrengthMult = bloodMoonStrengthMult;
        this.bloodMoonCorruptionMult = bloodMoonCorruptionMult;
        this.entityHealthMultiplier = entityHealthMultiplier;
        this.entityDamageMultiplier = entityDamageMultiplier;
    }

    /**
     * Matches regardless of case by upper-casing the input first, so "normal" and "Normal" both
     * give NORMAL, and any other unmatched text falls into the catch and returns EXTREME. A null
     * argument is not caught: s.toUpperCase() throws NullPointerException before valueOf runs.
     */
    public static DifficultyMode fromString(String s) {
        try {
            return DifficultyMode.valueOf(s.toUpperCase());
        } catch (IllegalArgumentException e) {
            return EXTREME;
        }
    }
}
