/*
 * Keeps per-player counters of how each UUID has fought (bow, sword, fire and water-trap kills,
 * shield blocks, walls built), plus a running mean of the Y values passed to recordEncounter. The
 * static record methods all follow one pattern: fetch the tracker with get, change one field
 * through getOrCreate, then call method_80. getData reads the same per-player record and creates a
 * default one for an unseen player. load rebuilds the map from a class_2487 compound keyed by UUID
 * string, and method_75 writes it back in that same layout, so the key strings in the two methods
 * must stay identical.
 */
package com.solrovan.ai.evolution;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_7225;

public class PlayerStrategyTracker extends class_18 {
    /**
     * The stored data is found under this name, so changing it means data saved under the old name
     * is no longer read.
     */
    private static final String DATA_NAME = "solrovan_strategy";
    
    private final Map<UUID, PlayerStrategyData> playerData = new HashMap<>();

    public static PlayerStrategyTracker get(class_3218 level) {
        // Hands class_8645 both the no-argument constructor and load, so either an empty tracker
        // or one rebuilt from a saved tag comes back.
        return level.method_17983()
            .method_17924(new class_18.class_8645<>(PlayerStrategyTracker::new, PlayerStrategyTracker::load, null), DATA_NAME);
    }

    public static PlayerStrategyTracker load(class_2487 tag, class_7225.class_7874 registries) {
        PlayerStrategyTracker tracker = new PlayerStrategyTracker();
        class_2487 players = tag.method_10562("players");
        for (String key : players.method_10541()) {
            // Every key must parse as a UUID; a malformed key makes UUID.fromString throw
            // IllegalArgumentException, which ends the whole load.
            UUID playerId = UUID.fromString(key);
            class_2487 data = players.method_10562(key);
            
            PlayerStrategyData strategy = new PlayerStrategyData();
            strategy.bowKills = data.method_10550("bowKills");
            strategy.swordKills = data.method_10550("swordKills");
            strategy.shieldBlocks = data.method_10550("shieldBlocks");
            strategy.wallsBuilt = data.method_10550("wallsBuilt");
            strategy.fireKills = data.method_10550("fireKills");
            strategy.waterTrapKills = data.method_10550("waterTrapKills");
            // averageY is read with method_10574 because method_75 writes it with method_10549 as
            // a double, unlike the int counters.
            strategy.averageY = data.method_10574("averageY");
            strategy.totalEncounters = data.method_10550("totalEncounters");
            
            tracker.playerData.put(playerId, strategy);
        }
        return tracker;
    }

    @Override
    public class_2487 method_75(class_2487 tag, class_7225.class_7874 registries) {
        class_2487 players = new class_2487();
        for (Map.Entry<UUID, PlayerStrategyData> entry : playerData.entrySet()) {
            class_2487 data = new class_2487();
            PlayerStrategyData strategy = entry.getValue();
            data.method_10569("bowKills", strategy.bowKills);
            data.method_10569("swordKills", strategy.swordKills);
            data.method_10569("shieldBlocks", strategy.shieldBlocks);
            data.method_10569("wallsBuilt", strategy.wallsBuilt);
            data.method_10569("fireKills", strategy.fireKills);
            data.method_10569("waterTrapKills", strategy.waterTrapKills);
            data.method_10549("averageY", strategy.averageY);
            data.method_10569("totalEncounters", strategy.totalEncounters);
            // Keys are written with UUID.toString so that UUID.fromString in load can turn them
            // back into the same player ids.
            players.method_10566(entry.getKey().toString(), data);
        }
        tag.method_10566("players", players);
        return tag;
    }

    public PlayerStrategyData getOrCreate(UUID playerId) {
        // Inserts on first lookup, so even a read through getData adds an entry that method_75
        // will then write out.
        return playerData.computeIfAbsent(playerId, k -> new PlayerStrategyData());
    }

    public static void recordBowKill(class_3218 level, UUID playerId) {
        PlayerStrategyTracker tracker = get(level);
        tracker.getOrCreate(playerId).bowKills++;
        tracker.method_80();
    }

    public static void recordSwordKill(class_3218 level, UUID playerId) {
        PlayerStrategyTracker tracker = get(level);
        tracker.getOrCreate(playerId).swordKills++;
        tracker.method_80();
    }

    public static void recordShieldBlock(class_3218 level, UUID playerId) {
        PlayerStrategyTracker tracker = get(level);
        tracker.getOrCreate(playerId).shieldBlocks++;
        tracker.method_80();
    }

    public static void recordWallBuilt(class_3218 level, UUID playerId) {
        PlayerStrategyTracker tracker = get(level);
        tracker.getOrCreate(playerId).wallsBuilt++;
        tracker.method_80();
    }

    public static void recordFireKill(class_3218 level, UUID playerId) {
        PlayerStrategyTracker tracker = get(level);
        tracker.getOrCreate(playerId).fireKills++;
        tracker.method_80();
    }

    public static void recordWaterTrapKill(class_3218 level, UUID playerId) {
        PlayerStrategyTracker tracker = get(level);
        tracker.getOrCreate(playerId).waterTrapKills++;
        tracker.method_80();
    }

    public static void recordEncounter(class_3218 level, UUID playerId, int y) {
        PlayerStrategyTracker tracker = get(level);
        PlayerStrategyData data = tracker.getOrCreate(playerId);
        // The old count weights the old mean, so the default 64 has no effect on the first
        // encounter: mean 64 with count 0 and y 20 gives (0 + 20) / 1 = 20, then y 40 gives (20 *
        // 1 + 40) / 2 = 30. The count must go up only after this line.
        data.averageY = (data.averageY * data.totalEncounters + y) / (data.totalEncounters + 1);
        data.totalEncounters++;
        tracker.method_80();
    }

    public static PlayerStrategyData getData(class_3218 level, UUID playerId) {
        return get(level).getOrCreate(playerId);
    }

    /**
     * The fields are public and read directly by AdaptiveBehavior, which compares them with fixed
     * thresholds such as bowKills > 30 and averageY < 40.
     */
    public static class PlayerStrategyData {
        public int bowKills = 0;
        public int swordKills = 0;
        public int shieldBlocks = 0;
        public int wallsBuilt = 0;
        public int fireKills = 0;
        public int waterTrapKills = 0;
        public double averageY = 64; // the surface, until an encounter is recorded
        public int totalEncounters = 0;
    }
}
