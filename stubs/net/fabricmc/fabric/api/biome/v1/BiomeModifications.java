// Stand-in for Fabric API BiomeModifications: keeps the added spawns for natural spawning (contract C11).
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1937;
import net.minecraft.class_5321;

public final class BiomeModifications {
    /** Host-only: one added spawn (what Minecraft's SpawnSettings.SpawnEntry holds, plus the biome selector). */
    public record SpawnEntry(Predicate<BiomeSelectionContext> selector, class_1311 group, class_1299<?> type,
                             int weight, int minGroupSize, int maxGroupSize) {
    }

    /** Host-only: every spawn added, in order. */
    public static final List<SpawnEntry> SPAWNS = new CopyOnWriteArrayList<>();

    private BiomeModifications() {
    }

    public static void addSpawn(Predicate<BiomeSelectionContext> biomeSelector, class_1311 spawnGroup,
                                class_1299<?> entityType, int weight, int minGroupSize, int maxGroupSize) {
        SPAWNS.add(new SpawnEntry(biomeSelector, spawnGroup, entityType, weight, minGroupSize, maxGroupSize));
    }

    /** Host-only: the added spawns of this group whose selector accepts the biomes of the world with this key. */
    public static List<SpawnEntry> getSpawns(class_5321<class_1937> worldKey, class_1311 group) {
        BiomeSelectionContext context = dimension -> dimension.method_29177().equals(worldKey.method_29177());
        List<SpawnEntry> result = new ArrayList<>();
        for (SpawnEntry entry : SPAWNS) {
            if (entry.group() == group && entry.selector().test(context)) result.add(entry);
        }
        return result;
    }
}
