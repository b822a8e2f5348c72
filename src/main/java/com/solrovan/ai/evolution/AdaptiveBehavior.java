package com.solrovan.ai.evolution;

import java.util.UUID;

import net.minecraft.class_3218;

public class AdaptiveBehavior {

    /**
     * If a player has many bow kills, mobs zigzag.
     */
    public static boolean shouldZigzag(class_3218 level, UUID playerId) {
        // getData stores a fresh zeroed entry for a player who has none yet, so each check here
        // can add a record to the tracker.
        PlayerStrategyTracker.PlayerStrategyData data = 
            PlayerStrategyTracker.getData(level, playerId);
        // The thresholds are strict, so the 31st bow kill is the first that enables zigzagging.
        return data.bowKills > 30;
    }

    /**
     * If a player has built many walls, mobs siege.
     */
    public static boolean shouldSiege(class_3218 level, UUID playerId) {
        PlayerStrategyTracker.PlayerStrategyData data = 
            PlayerStrategyTracker.getData(level, playerId);
        return data.wallsBuilt > 50;
    }

    /**
     * If player uses fire, mobs resist fire.
     */
    public static boolean shouldResistFire(class_3218 level, UUID playerId) {
        PlayerStrategyTracker.PlayerStrategyData data = 
            PlayerStrategyTracker.getData(level, playerId);
        return data.fireKills > 20;
    }

    /**
     * If player stays low, mobs prefer caves.
     */
    public static boolean shouldPreferCaves(class_3218 level, UUID playerId) {
        PlayerStrategyTracker.PlayerStrategyData data = 
            PlayerStrategyTracker.getData(level, playerId);
        // averageY starts at 64, so a player with no recorded encounters never counts as staying
        // low.
        return data.averageY < 40;
    }
}
