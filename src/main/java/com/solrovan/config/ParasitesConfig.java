/*
 * Holds the mod's tunable settings as public static fields that other code can read directly, and
 * moves part of them to and from solrovan.json in the Fabric config directory. load parses the
 * file with Gson into the private ConfigData holder, and applyFromData copies its values into the
 * statics; when the file is absent, save writes the current statics out instead. Only the 22
 * fields that ConfigData mirrors are ever saved or loaded; the rest keep their initializers unless
 * applyDifficultyMode copies a preset over them. For fields that both paths set, whichever of load
 * and applyDifficultyMode runs later decides the value.
 */
package com.solrovan.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.solrovan.SolroVan;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ParasitesConfig {

    /**
     * Logs under the mod's ID rather than this class's name, so config messages appear under the
     * same logger name as the rest of the mod.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(SolroVan.MOD_ID);
    /**
     * Pretty printing puts one key per line, which keeps the written file readable and editable by
     * hand.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String CONFIG_FILE = "solrovan.json";

    // ---- Saved to the config file ----
    public static int meteorDelayDays = 0;

    public static float difficultyMultiplier = 1.0f;
    public static boolean adaptiveAiEnabled = true;
    public static float corruptionSpreadSpeed = 1.0f;
    public static int maxSpreadRadiusChunks = 16;
    public static boolean terrainDestruction = true;
    public static int maxParasitesPerPlayer = 30;
    public static float spawnRateMultiplier = 1.0f;
    /**
     * These eight enable flags, along with meteorDelayDays, playerInfectionEnabled and the last
     * three fields of this group, are saved and loaded, but applyDifficultyMode never changes
     * them.
     */
    public static boolean enableCrawler = true;
    public static boolean enableSpitter = true;
    public static boolean enableLurker = true;
    public static boolean enableStalker = true;
    public static boolean enableBroodmother = true;
    public static boolean enableInfector = true;
    public static boolean enableHivemind = true;
    public static boolean enableLeviathan = true;
    public static boolean playerInfectionEnabled = true;
    public static float infectionRateMultiplier = 1.0f;
    public static float passiveDecayRate = 1.0f;
    public static int maxCorruptionChunksPerTick = 4;
    public static int maxBlockChangesPerTick = 16;
    public static int swarmUpdateInterval = 20;

    // ---- Meteor ----
    public static float meteorRecurringChance = 0.30f;
    /**
     * From here down, no field is in ConfigData. save never writes these values and load never
     * reads them, so each start begins from these initializers until applyDifficultyMode or a
     * direct write replaces them.
     */
    public static int meteorFirstDelayTicks = 6000;
    // ---- Outbreak ----
    public static float outbreakChance = 0.15f;
    public static int outbreakMinWave = 5;
    public static int outbreakMaxWave = 10;

    // ---- Ambient spawn counts ----
    public static int ambientSpawnPhase1Min = 1;
    public static int ambientSpawnPhase1Max = 1;
    public static int ambientSpawnPhase2Min = 1;
    public static int ambientSpawnPhase2Max = 2;
    public static int ambientSpawnPhase3Min = 2;
    public static int ambientSpawnPhase3Max = 3;
    public static float tier2SpawnChance = 0.30f;

    // ---- Boss summon ----
    public static float bossSpawnChance = 0.50f;
    public static long bossRespawnCooldown = 36000L;

    // ---- Game mechanics ----
    public static boolean ironGolemMutationEnabled = true;
    public static boolean blockBreakingEnabled = true;
    public static boolean deathSpawnsEnabled = true;
    public static int broodmotherSpawnInterval = 600;
    public static int broodmotherMaxChildren = 8;

    // ---- Environment ----
    public static float envAirDamagePhase1 = 1.0f;
    public static float envAirDamagePhase2 = 2.0f;
    public static float envAirDamagePhase3 = 3.0f;
    public static int envInfectionPerPhase = 15;

    // ---- Swarm ----
    public static int swarmMaxSize = 8;

    // ---- Blood Moon ----
    public static float bloodMoonSpawnMult = 2.0f;
    public static float bloodMoonStrengthMult = 1.25f;
    public static float bloodMoonCorruptionMult = 3.0f;

    // ---- Entity stats multipliers ----
    public static float entityHealthMultiplier = 1.0f;
    public static float entityDamageMultiplier = 1.0f;

    /**
     * Gson serialization target whose field names become the JSON keys. It mirrors exactly the 22
     * saved statics, so a new persisted setting needs a field here, a line in save and a line in
     * applyFromData. Gson builds it with its no-arg constructor, so keys missing from the file
     * keep these initial values.
     */
    private static class ConfigData {
        int meteorDelayDays = 0;
        float difficultyMultiplier = 1.0f;
        boolean adaptiveAiEnabled = true;
        float corruptionSpreadSpeed = 1.0f;
        int maxSpreadRadiusChunks = 16;
        boolean terrainDestruction = true;
        int maxParasitesPerPlayer = 30;
        float spawnRateMultiplier = 1.0f;
        boolean enableCrawler = true;
        boolean enableSpitter = true;
        boolean enableLurker = true;
        boolean enableStalker = true;
        boolean enableBroodmother = true;
        boolean enableInfector = true;
        boolean enableHivemind = true;
        boolean enableLeviathan = true;
        boolean playerInfectionEnabled = true;
        float infectionRateMultiplier = 1.0f;
        float passiveDecayRate = 1.0f;
        int maxCorruptionChunksPerTick = 4;
        int maxBlockChangesPerTick = 16;
        int swarmUpdateInterval = 20;
    }

    /**
     * Returns nothing and throws nothing; every outcome is either applied to the statics or
     * logged.
     */
    public static void load() {
        Path configPath = FabricLoader.getInstance().getConfigDir().resolve(CONFIG_FILE);
        if (Files.exists(configPath)) {
            try {
                String json = Files.readString(configPath);
                // Gson returns null for an empty file; in that case nothing is applied and no
                // message is logged, so the current statics stay as they are.
                ConfigData data = GSON.fromJson(json, ConfigData.class);
                if (data != null) {
                    applyFromData(data);
                    LOGGER.info("Loaded config from {}", configPath);
                }
            } catch (IOException | JsonParseException e) {
                // A read or parse failure leaves the statics unchanged and does not rewrite the
                // file, so the broken file is still there on the next load.
                LOGGER.error("Failed to load config, using defaults", e);
            }
        } else {
            LOGGER.info("No config file found, creating default at {}", configPath);
            // Writes the current static values, which are the initializers unless something
            // changed them earlier, so the next load finds a file.
            save();
        }
    }

    /**
     * Takes a snapshot of the 22 persisted statics into a fresh ConfigData and overwrites the
     * whole file with it. Any keys in the old file that ConfigData lacks are dropped.
     */
    public static void save() {
        Path configPath = FabricLoader.getInstance().getConfigDir().resolve(CONFIG_FILE);
        ConfigData data = new ConfigData();
        data.meteorDelayDays = meteorDelayDays;
        data.difficultyMultiplier = difficultyMultiplier;
        data.adaptiveAiEnabled = adaptiveAiEnabled;
        data.corruptionSpreadSpeed = corruptionSpreadSpeed;
        data.maxSpreadRadiusChunks = maxSpreadRadiusChunks;
        data.terrainDestruction = terrainDestruction;
        data.maxParasitesPerPlayer = maxParasitesPerPlayer;
        data.spawnRateMultiplier = spawnRateMultiplier;
        data.enableCrawler = enableCrawler;
        data.enableSpitter = enableSpitter;
        data.enableLurker = enableLurker;
        data.enableStalker = enableStalker;
        data.enableBroodmother = enableBroodmother;
        data.enableInfector = enableInfector;
        data.enableHivemind = enableHivemind;
        data.enableLeviathan = enableLeviathan;
        data.playerInfectionEnabled = playerInfectionEnabled;
        data.infectionRateMultiplier = infectionRateMultiplier;
        data.passiveDecayRate = passiveDecayRate;
        data.maxCorruptionChunksPerTick = maxCorruptionChunksPerTick;
        data.maxBlockChangesPerTick = maxBlockChangesPerTick;
        data.swarmUpdateInterval = swarmUpdateInterval;
        try {
            // Creates the config directory if it is missing; the parent is never null here because
            // the path is resolved inside that directory.
            Files.createDirectories(configPath.getParent());
            Files.writeString(configPath, GSON.toJson(data));
            LOGGER.info("Saved config to {}", configPath);
        } catch (IOException e) {
            // Failure is only logged; callers get no signal that the file was not written.
            LOGGER.error("Failed to save config", e);
        }
    }

    /**
     * Copies every ConfigData field back into the matching static exactly as stored, so a value
     * the file gives is used without any range adjustment.
     */
    private static void applyFromData(ConfigData d) {
        meteorDelayDays = d.meteorDelayDays;
        difficultyMultiplier = d.difficultyMultiplier;
        adaptiveAiEnabled = d.adaptiveAiEnabled;
        corruptionSpreadSpeed = d.corruptionSpreadSpeed;
        maxSpreadRadiusChunks = d.maxSpreadRadiusChunks;
        terrainDestruction = d.terrainDestruction;
        maxParasitesPerPlayer = d.maxParasitesPerPlayer;
        spawnRateMultiplier = d.spawnRateMultiplier;
        enableCrawler = d.enableCrawler;
        enableSpitter = d.enableSpitter;
        enableLurker = d.enableLurker;
        enableStalker = d.enableStalker;
        enableBroodmother = d.enableBroodmother;
        enableInfector = d.enableInfector;
        enableHivemind = d.enableHivemind;
        enableLeviathan = d.enableLeviathan;
        playerInfectionEnabled = d.playerInfectionEnabled;
        infectionRateMultiplier = d.infectionRateMultiplier;
        passiveDecayRate = d.passiveDecayRate;
        maxCorruptionChunksPerTick = d.maxCorruptionChunksPerTick;
        maxBlockChangesPerTick = d.maxBlockChangesPerTick;
        swarmUpdateInterval = d.swarmUpdateInterval;
    }

    /**
     * Overwrites 38 statics from the preset, including those in the Meteor through Entity stats
     * groups that the file never holds. A null mode throws at mode.name() before any field
     * changes. It does not call save, and because save covers only the ConfigData subset, most of
     * these values last only until the process ends.
     */
    public static void applyDifficultyMode(DifficultyMode mode) {
        LOGGER.info("Applying difficulty mode: {}", mode.name());
        difficultyMultiplier = mode.difficultyMultiplier;
        adaptiveAiEnabled = mode.adaptiveAiEnabled;
        corruptionSpreadSpeed = mode.corruptionSpreadSpeed;
        maxSpreadRadiusChunks = mode.maxSpreadRadiusChunks;
        terrainDestruction = mode.terrainDestruction;
        maxParasitesPerPlayer = mode.maxParasitesPerPlayer;
        spawnRateMultiplier = mode.spawnRateMultiplier;
        infectionRateMultiplier = mode.infectionRateMultiplier;
        passiveDecayRate = mode.passiveDecayRate;
        meteorRecurringChance = mode.meteorRecurringChance;
        meteorFirstDelayTicks = mode.meteorFirstDelayTicks;
        outbreakChance = mode.outbreakChance;
        outbreakMinWave = mode.outbreakMinWave;
        outbreakMaxWave = mode.outbreakMaxWave;
        ambientSpawnPhase1Min = mode.ambientSpawnPhase1Min;
        ambientSpawnPhase1Max = mode.ambientSpawnPhase1Max;
        ambientSpawnPhase2Min = mode.ambientSpawnPhase2Min;
        ambientSpawnPhase2Max = mode.ambientSpawnPhase2Max;
        ambientSpawnPhase3Min = mode.ambientSpawnPhase3Min;
        ambientSpawnPhase3Max = mode.ambientSpawnPhase3Max;
        tier2SpawnChance = mode.tier2SpawnChance;
        bossSpawnChance = mode.bossSpawnChance;
        bossRespawnCooldown = mode.bossRespawnCooldown;
        ironGolemMutationEnabled = mode.ironGolemMutationEnabled;
        blockBreakingEnabled = mode.blockBreakingEnabled;
        deathSpawnsEnabled = mode.deathSpawnsEnabled;
        broodmotherSpawnInterval = mode.broodmotherSpawnInterval;
        broodmotherMaxChildren = mode.broodmotherMaxChildren;
        envAirDamagePhase1 = mode.envAirDamagePhase1;
        envAirDamagePhase2 = mode.envAirDamagePhase2;
        envAirDamagePhase3 = mode.envAirDamagePhase3;
        envInfectionPerPhase = mode.envInfectionPerPhase;
        swarmMaxSize = mode.swarmMaxSize;
        bloodMoonSpawnMult = mode.bloodMoonSpawnMult;
        bloodMoonStrengthMult = mode.bloodMoonStrengthMult;
        bloodMoonCorruptionMult = mode.bloodMoonCorruptionMult;
        entityHealthMultiplier = mode.entityHealthMultiplier;
        entityDamageMultiplier = mode.entityDamageMultiplier;
    }
}
