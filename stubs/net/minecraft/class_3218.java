// Stand-in for Minecraft 1.21.1 ServerWorld (class_3218).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5425 {
    /** Natural spawning runs in the made chunks within this many chunks of a player. */
    private static final int SPAWN_CHUNK_RADIUS = 8;

    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();
    private final class_26 persistentStateManager;
    private int clearWeatherTime;
    private int rainTime;
    private int thunderTime;

    /** Host-only constructor (contract C2): a flat world of that key on the server. */
    public class_3218(MinecraftServer server, class_5321<class_1937> registryKey) {
        super(registryKey, false);
        this.server = server;
        this.persistentStateManager = new class_26(server.method_3831().resolve("world/data").toFile());
    }

    @Override
    public MinecraftServer method_8503() {
        return server;
    }

    @Override
    public class_3218 method_8410() {
        return this;
    }

    @Override
    public List<class_3222> method_18456() {
        return Collections.unmodifiableList(players);
    }

    /** onPlayerConnected: the player joins this world's players and entities. */
    public void method_18213(class_3222 player) {
        if (!players.contains(player)) players.add(player);
        addEntity(player);
    }

    /** getEntity by UUID (null when absent or removed). */
    public class_1297 method_14190(UUID uuid) {
        return entityByUuid(uuid);
    }

    /** iterateEntities: the entities now in the world (a copy; changes while iterating are safe). */
    public Iterable<class_1297> method_27909() {
        List<class_1297> result = entitiesSnapshot();
        result.removeIf(class_1297::method_31481);
        return result;
    }

    /**
     * spawnParticles: returns how many players are near enough (32 blocks) to see them. Within 32 blocks of
     * the client player (a client runs) they reach the client world as Minecraft's packet brings them (C12).
     */
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double deltaX,
                                                  double deltaY, double deltaZ, double speed) {
        class_310 client = class_310.method_1551();
        if (client != null && client.field_1724 != null && client.field_1724.method_5649(x, y, z) < 32.0 * 32.0) {
            class_5819 r = client.field_1687.field_9229;
            if (count == 0) client.field_1687.method_8406(particle, x, y, z, speed * deltaX, speed * deltaY, speed * deltaZ);
            for (int i = 0; i < count; i++) {
                client.field_1687.method_8406(particle, x + r.method_43059() * deltaX, y + r.method_43059() * deltaY,
                        z + r.method_43059() * deltaZ, r.method_43059() * speed, r.method_43059() * speed, r.method_43059() * speed);
            }
        }
        int seen = 0;
        for (class_3222 player : players) {
            double dx = player.method_23317() - x;
            double dy = player.method_23318() - y;
            double dz = player.method_23321() - z;
            if (dx * dx + dy * dy + dz * dz < 32.0 * 32.0) seen++;
        }
        return seen;
    }

    public class_26 method_17983() {
        return persistentStateManager;
    }

    /** setWeather: clear for clearDuration ticks, or rain/thunder for rainDuration ticks. */
    public void method_27910(int clearDuration, int rainDuration, boolean raining, boolean thundering) {
        this.clearWeatherTime = clearDuration;
        this.rainTime = rainDuration;
        this.thunderTime = rainDuration;
        this.raining = raining;
        this.thundering = thundering;
    }

    public void method_29199(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    /**
     * tick (contract C2): weather, time +1, natural spawning near players, due scheduled block ticks, block entity
     * tickers, then each entity's despawn check and tick; removed entities leave the world.
     */
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        tickWeather();
        time++;
        timeOfDay++;
        tickSpawning();
        runScheduledTicks();
        tickBlockEntities();
        for (class_1297 entity : entitiesSnapshot()) {
            if (entity.method_31481()) continue;
            entity.method_5982();
            if (entity.method_31481()) continue;
            entity.method_5773();
        }
        dropRemovedEntities();
    }

    /** Counts the weather down; when a countdown ends its flag flips (no natural weather cycle). */
    private void tickWeather() {
        if (clearWeatherTime > 0) {
            clearWeatherTime--;
            raining = false;
            thundering = false;
            return;
        }
        if (thunderTime > 0 && --thunderTime == 0) thundering = !thundering;
        if (rainTime > 0 && --rainTime == 0) raining = !raining;
    }

    private void tickSpawning() {
        if (players.isEmpty()) return;
        Set<Long> seen = new HashSet<>();
        List<class_2818> chunks = new ArrayList<>();
        for (class_3222 player : players) {
            class_1923 center = player.method_31476();
            for (int dx = -SPAWN_CHUNK_RADIUS; dx <= SPAWN_CHUNK_RADIUS; dx++) {
                for (int dz = -SPAWN_CHUNK_RADIUS; dz <= SPAWN_CHUNK_RADIUS; dz++) {
                    class_2818 chunk = chunkIfMade(center.field_9181 + dx, center.field_9180 + dz);
                    if (chunk != null && seen.add(class_1923.method_8331(center.field_9181 + dx, center.field_9180 + dz))) {
                        chunks.add(chunk);
                    }
                }
            }
        }
        for (int i = chunks.size() - 1; i > 0; i--) {
            int j = field_9229.method_43048(i + 1);
            chunks.set(i, chunks.set(j, chunks.get(i)));
        }
        boolean spawnMonsters = method_8407() != class_1267.field_5801;
        boolean spawnAnimals = time % 400L == 0L;
        class_1948.class_5262 info = class_1948.setupInfo(chunks.size(), entitiesSnapshot());
        for (class_2818 chunk : chunks) {
            class_1948.method_27821(this, chunk, info, spawnAnimals, spawnMonsters, spawnAnimals);
        }
    }
}
