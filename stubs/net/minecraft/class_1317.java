// Stand-in for Minecraft 1.21.1 SpawnRestriction (class_1317).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Per entity type: where it may spawn naturally and the predicate that must accept the spot (contract C11). */
public final class class_1317 {
    private static final Map<class_1299<?>, class_1318> field_6313 = new HashMap<>();

    private class_1317() {
    }

    public static <T extends class_1308> void method_20637(class_1299<T> type, class_9168 location, class_2902.class_2903 heightmapType, class_4306<T> predicate) {
        class_1318 previous = field_6313.putIfAbsent(type, new class_1318(location, predicate));
        if (previous != null) {
            throw new IllegalStateException("Duplicate registration for type " + class_7923.field_41177.method_10221(type));
        }
    }

    /** getLocation (UNRESTRICTED when none registered) */
    public static class_9168 method_6159(class_1299<?> type) {
        class_1318 entry = field_6313.get(type);
        return entry == null ? class_9169.field_48742 : entry.comp_2254();
    }

    /** isSpawnPosAllowed: the registered location accepts the position */
    public static boolean method_56558(class_1299<?> type, class_4538 world, class_2338 pos) {
        return method_6159(type).isSpawnPositionOk(world, pos, type);
    }

    /** canSpawn: the registered predicate accepts the spot (true when none registered) */
    @SuppressWarnings("unchecked")
    public static <T extends class_1297> boolean method_20638(class_1299<T> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {
        class_1318 entry = field_6313.get(type);
        return entry == null || ((class_4306<T>) entry.comp_2255()).test(type, world, spawnReason, pos, random);
    }

    @FunctionalInterface
    public interface class_4306<T extends class_1297> {
        boolean test(class_1299<T> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random);
    }

    record class_1318(class_9168 comp_2254, class_4306<?> comp_2255) {
    }
}
