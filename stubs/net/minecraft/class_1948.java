// Stand-in for Minecraft 1.21.1 SpawnHelper (class_1948).
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;

/**
 * Natural spawning (contract C11): the spawns the mod adds with BiomeModifications, checked against the
 * restrictions registered with SpawnRestriction, in packs as Minecraft does.
 */
public final class class_1948 {
    private static final int CHUNK_AREA = 289;
    private static final int LIMIT_PER_CHUNK = 4;

    private class_1948() {
    }

    /** spawn: one spawn attempt per spawn group in this chunk (a Mixin target: keep it static with this descriptor). */
    public static void method_27821(class_3218 world, class_2818 chunk, class_5262 info, boolean spawnAnimals,
                                    boolean spawnMonsters, boolean rareSpawn) {
        Set<class_1311> groups = new LinkedHashSet<>();
        for (BiomeModifications.SpawnEntry entry : BiomeModifications.SPAWNS) groups.add(entry.group());
        for (class_1311 group : groups) {
            boolean monster = group == class_1311.field_6302;
            // The rareSpawn argument is ignored here. Minecraft skips rare groups, such as
            // creatures, unless rareSpawn is true.
            if (monster ? !spawnMonsters : !spawnAnimals) continue;
            if (!info.isBelowCap(group)) continue;
            List<BiomeModifications.SpawnEntry> entries = BiomeModifications.getSpawns(world.method_27983(), group);
            if (!entries.isEmpty()) spawnEntitiesInChunk(group, world, chunk, info, entries);
        }
    }

    private static void spawnEntitiesInChunk(class_1311 group, class_3218 world, class_2818 chunk, class_5262 info,
                                             List<BiomeModifications.SpawnEntry> entries) {
        class_5819 random = world.field_9229;
        class_1923 chunkPos = chunk.method_12004();
        int x = chunkPos.method_8326() + random.method_43048(16);
        int z = chunkPos.method_8328() + random.method_43048(16);
        int top = world.method_8624(class_2902.class_2903.field_13202, x, z);
        int y = random.method_39332(world.method_31607(), top);
        if (y < world.method_31607() + 1) return;
        class_2338 start = new class_2338(x, y, z);
        if (world.method_8320(start).method_26212(world, start)) return;

        int spawned = 0;
        for (int pack = 0; pack < 3; pack++) {
            int px = x;
            int pz = z;
            BiomeModifications.SpawnEntry entry = null;
            int tries = (int) Math.ceil(random.method_43057() * 4.0f);
            for (int t = 0; t < tries; t++) {
                px += random.method_43048(6) - random.method_43048(6);
                pz += random.method_43048(6) - random.method_43048(6);
                double cx = px + 0.5;
                double cz = pz + 0.5;
                double distance = closestPlayerSquaredDistance(world, cx, y, cz);
                // Only the nearest player's distance is checked here. Minecraft also rejects spots
                // within 24 blocks of the world spawn.
                if (distance <= 24.0 * 24.0 || distance > 128.0 * 128.0) continue;
                if (entry == null) {
                    entry = pickEntry(entries, random);
                    if (entry == null) break;
                    tries = entry.minGroupSize() + random.method_43048(1 + entry.maxGroupSize() - entry.minGroupSize());
                }
                class_2338 pos = new class_2338(px, y, pz);
                if (!class_1317.method_56558(entry.type(), world, pos) || world.method_8320(pos).isLiquid()) continue;
                if (!class_1317.method_20638(entry.type(), world, class_3730.field_16459, pos, random)) continue;
                // The entity is added without Minecraft's initialize call or the mob's own
                // canSpawn checks.
                class_1297 entity = entry.type().method_5883(world);
                if (entity == null) return;
                entity.method_5808(cx, y, cz, random.method_43057() * 360.0f, 0.0f);
                if (!world.method_8649(entity)) continue;
                info.count(group);
                spawned++;
                // This limit is fixed at four here. In Minecraft, each mob's getLimitPerChunk sets
                // it, and four is only the default.
                if (spawned >= LIMIT_PER_CHUNK) return;
            }
        }
    }

    private static double closestPlayerSquaredDistance(class_3218 world, double x, double y, double z) {
        double best = Double.MAX_VALUE;
        for (class_3222 player : world.method_18456()) {
            if (player.method_7325()) continue;
            double dx = player.method_23317() - x;
            double dy = player.method_23318() - y;
            double dz = player.method_23321() - z;
            best = Math.min(best, dx * dx + dy * dy + dz * dz);
        }
        return best;
    }

    private static BiomeModifications.SpawnEntry pickEntry(List<BiomeModifications.SpawnEntry> entries, class_5819 random) {
        int total = 0;
        for (BiomeModifications.SpawnEntry entry : entries) total += Math.max(0, entry.weight());
        if (total <= 0) return null;
        int roll = random.method_43048(total);
        for (BiomeModifications.SpawnEntry entry : entries) {
            roll -= Math.max(0, entry.weight());
            if (roll < 0) return entry;
        }
        return null;
    }

    /** Host: the spawn counts of the world's entities by group, for the chunks taking part this tick. */
    static class_5262 setupInfo(int spawningChunkCount, Iterable<class_1297> entities) {
        Map<class_1311, Integer> counts = new HashMap<>();
        for (class_1297 entity : entities) {
            if (entity.method_31481()) continue;
            counts.merge(entity.method_5864().method_5891(), 1, Integer::sum);
        }
        return new class_5262(spawningChunkCount, counts);
    }

    /** Info: how many chunks spawn this tick and how many entities of each group there are. */
    public static final class class_5262 {
        private final int field_24394;
        private final Map<class_1311, Integer> field_24395;

        class_5262(int spawningChunkCount, Map<class_1311, Integer> groupToCount) {
            this.field_24394 = spawningChunkCount;
            this.field_24395 = groupToCount;
        }

        /** Host: below the group's cap (monsters 70, others 10, per 289 chunks). */
        boolean isBelowCap(class_1311 group) {
            // Every non-monster group gets a cap of 10 here. Minecraft gives each group its own
            // cap, such as 15 for ambient and 5 for water creatures.
            int capacity = group == class_1311.field_6302 ? 70 : 10;
            return field_24395.getOrDefault(group, 0) < capacity * field_24394 / CHUNK_AREA;
        }

        /** Host: one more entity of the group. */
        void count(class_1311 group) {
            field_24395.merge(group, 1, Integer::sum);
        }
    }
}
