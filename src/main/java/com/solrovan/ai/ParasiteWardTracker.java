/*
 * Static map from entity id to the number of tick calls it stays distracted.
 */
package com.solrovan.ai;

import java.util.HashMap;
import java.util.Map;

public class ParasiteWardTracker {
    private static final Map<Integer, Integer> distractedEntities = new HashMap<>();

    public static void markDistracted(int entityId, int ticks) {
        distractedEntities.put(entityId, ticks);
    }

    public static boolean isDistracted(int entityId) {
        Integer ticks = distractedEntities.get(entityId);
        return ticks != null && ticks > 0;
    }

    public static void clearDistracted(int entityId) {
        distractedEntities.remove(entityId);
    }

    /**
     * Decrements every entry and then removes any entry at 0 or below. For example,
     * markDistracted(id, 3) clears after the third call, and a mark of 0 is dropped on the next
     * call.
     */
    public static void tick() {
        distractedEntities.entrySet().removeIf(entry -> {
            entry.setValue(entry.getValue() - 1);
            return entry.getValue() <= 0;
        });
    }
}
