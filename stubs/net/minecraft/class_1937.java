// Stand-in for Minecraft 1.21.1 World (class_1937).
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A world: chunks of blocks (made when first asked), block entities and their tickers, scheduled block ticks,
 * entities, time, weather and difficulty. ServerWorld runs the tick.
 */
public abstract class class_1937 implements class_1936 {
    public static final class_5321<class_1937> field_25179 =
            class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("overworld"));

    private static final Logger LOGGER = LoggerFactory.getLogger("World");
    /**
     * Used for every world whatever its registry key; Minecraft takes the height range from the
     * dimension type, so the Nether, for one, spans 0 to 256.
     */
    private static final int BOTTOM_Y = -64;
    private static final int TOP_Y = 320;
    private static final int BORDER = 29999984;

    public final class_5819 field_9229 = class_5819.method_43047();
    public final boolean field_9236;

    private final class_5321<class_1937> registryKey;
    /**
     * Always the block's default state; Minecraft's BlockItem asks the block for a placement state
     * from the click, so facing is lost here.
     */
    private final class_8109 damageSources;
    private final Map<Long, class_2818> chunks = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final Map<UUID, class_1297> entitiesByUuid = new HashMap<>();
    private final Map<class_2338, TickingBlockEntity> blockEntityTickers = new LinkedHashMap<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    protected long time;
    protected long timeOfDay;
    protected boolean raining;
    protected boolean thundering;
    private class_1267 difficulty = class_1267.field_5802;

    protected class_1937(class_5321<class_1937> registryKey, boolean isClient) {
        this.registryKey = registryKey;
        this.field_9236 = isClient;
        this.damageSources = new class_8109();
    }

    public class_5321<class_1937> method_27983() {
        return registryKey;
    }

    public class_8109 method_48963() {
        return damageSources;
    }

    @Override
    public MinecraftServer method_8503() {
        return null;
    }

    @Override
    public int method_31607() {
        return BOTTOM_Y;
    }

    @Override
    public int method_31600() {
        return TOP_Y;
    }

    public long method_8510() {
        return time;
    }

    /** getTimeOfDay: day count * 24000 + tick of the day. */
    public long method_8532() {
        return timeOfDay;
    }

    public boolean method_8546() {
        return thundering;
    }

    @Override
    public class_1267 method_8407() {
        return difficulty;
    }

    /** Host-only: sets the world's difficulty (NORMAL until set). */
    public void setDifficulty(class_1267 difficulty) {
        this.difficulty = difficulty;
    }

    /** getChunk(x, z): the chunk, made when first asked. */
    public class_2818 method_8497(int chunkX, int chunkZ) {
        return chunks.computeIfAbsent(class_1923.method_8331(chunkX, chunkZ),
                key -> new class_2818(this, new class_1923(chunkX, chunkZ)));
    }

    public class_2818 method_8500(class_2338 pos) {
        return method_8497(pos.method_10263() >> 4, pos.method_10260() >> 4);
    }

    @Override
    public class_2791 method_8402(int chunkX, int chunkZ, class_2806 status, boolean create) {
        return create ? method_8497(chunkX, chunkZ) : chunks.get(class_1923.method_8331(chunkX, chunkZ));
    }

    /** Host (saving): the chunks made so far. */
    java.util.Collection<class_2818> madeChunks() {
        return chunks.values();
    }

    /** Host: the chunk if made already, else null. */
    class_2818 chunkIfMade(int chunkX, int chunkZ) {
        return chunks.get(class_1923.method_8331(chunkX, chunkZ));
    }

    /** canSetBlock: inside the height limits and the world border. */
    public boolean method_8477(class_2338 pos) {
        return !method_31606(pos) && Math.abs(pos.method_10263()) < BORDER && Math.abs(pos.method_10260()) < BORDER;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        if (method_31606(pos)) return class_2246.field_10124.method_9564();
        return method_8500(pos).method_8320(pos);
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        if (method_31606(pos)) return null;
        return method_8500(pos).method_8321(pos);
    }

    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        // The flags are ignored: Minecraft uses them for neighbor and shape updates and client
        // sync, and calls the old block's replace hook and the new block's add hook; none of that
        // happens here.
        if (!method_8477(pos)) return false;
        class_2818 chunk = method_8500(pos);
        class_2680 old = chunk.method_12010(pos, state, false);
        if (old == null) return false;
        class_2248 oldBlock = old.method_26204();
        class_2248 newBlock = state.method_26204();
        if (oldBlock instanceof class_2343 && oldBlock != newBlock) {
            chunk.method_12041(pos);
            blockEntityTickers.remove(pos);
        }
        if (newBlock instanceof class_2343 provider) {
            class_2586 blockEntity = chunk.method_8321(pos);
            if (blockEntity != null && blockEntity.method_11017().method_20526(state)) {
                blockEntity.method_31664(state);
            } else {
                if (blockEntity != null) chunk.method_12041(pos);
                blockEntity = provider.method_10123(pos, state);
                if (blockEntity != null) {
                    chunk.method_12007(blockEntity);
                }
            }
            updateTicker(pos, blockEntity);
        }
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void updateTicker(class_2338 pos, class_2586 blockEntity) {
        class_5558 ticker = null;
        if (blockEntity != null) {
            class_2680 state = blockEntity.method_11010();
            if (state.method_26204() instanceof class_2343 provider) {
                ticker = provider.method_31645(this, state, (class_2591) blockEntity.method_11017());
            }
        }
        if (ticker == null) {
            blockEntityTickers.remove(pos);
        } else {
            blockEntityTickers.put(pos, new TickingBlockEntity(blockEntity, ticker));
        }
    }

    @Override
    public boolean method_8650(class_2338 pos, boolean move) {
        // Always air with flags 3, so move has no effect; Minecraft puts the fluid's block state
        // there, leaving water where a waterlogged block was.
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    @Override
    public boolean method_22352(class_2338 pos, boolean drop) {
        if (method_8320(pos).method_26215()) return false;
        // No drops and no break effects whatever drop says, and air even where a fluid was;
        // Minecraft drops the block's loot when drop is true, plays the break event and keeps the
        // fluid.
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    @Override
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        if (Math.abs(x) >= BORDER || Math.abs(z) >= BORDER) return BOTTOM_Y;
        return method_8497(x >> 4, z >> 4).method_12032(heightmap).method_12603(x & 15, z & 15);
    }

    @Override
    public int method_22339(class_2338 pos) {
        // Sky light is just 15 at or above the sampled heightmap top and 0 below, and block light
        // is only the luminance of the block at this position; Minecraft spreads both through
        // neighboring blocks.
        int sky = pos.method_10264() >= method_8624(class_2902.class_2903.field_13202, pos.method_10263(),
                pos.method_10260()) ? 15 : 0;
        return Math.max(sky - ambientDarkness(), method_8320(pos).method_26213());
    }

    /** How much the sky light is dimmed now (0 at noon, 11 at night; rain and thunder darken the day). */
    private int ambientDarkness() {
        double d = timeOfDay / 24000.0 - 0.25;
        d -= Math.floor(d);
        double skyAngle = (d * 2.0 + (0.5 - Math.cos(d * Math.PI) / 2.0)) / 3.0;
        double f = 1.0 - (Math.cos(skyAngle * Math.PI * 2.0) * 2.0 + 0.5);
        f = 1.0 - Math.max(0.0, Math.min(1.0, f));
        // Rain and thunder dim at full strength as soon as the flags are set (noon gives 3 in
        // rain, 5 with thunder too); Minecraft scales the dimming by its rain and thunder
        // gradients.
        if (raining) f *= 1.0 - 5.0 / 16.0;
        if (thundering) f *= 1.0 - 5.0 / 16.0;
        return (int) ((1.0 - f) * 11.0);
    }

    @Override
    public void method_39279(class_2338 pos, class_2248 block, int delay) {
        for (ScheduledTick tick : scheduledTicks) {
            if (tick.block == block && tick.pos.equals(pos)) return;
        }
        scheduledTicks.add(new ScheduledTick(pos, block, time + delay));
    }

    /** Host (ServerWorld tick): runs the scheduled block ticks that are due, earliest first. */
    void runScheduledTicks() {
        List<ScheduledTick> due = new ArrayList<>();
        for (Iterator<ScheduledTick> it = scheduledTicks.iterator(); it.hasNext(); ) {
            ScheduledTick tick = it.next();
            if (tick.triggerTime <= time) {
                due.add(tick);
                it.remove();
            }
        }
        due.sort(Comparator.comparingLong(ScheduledTick::triggerTime));
        for (ScheduledTick tick : due) {
            class_2680 state = method_8320(tick.pos);
            if (state.method_27852(tick.block)) {
                tick.block.method_9588(state, (class_3218) this, tick.pos, field_9229);
            }
        }
    }

    /** Host (ServerWorld tick): runs each block entity's ticker. */
    @SuppressWarnings("unchecked")
    void tickBlockEntities() {
        for (TickingBlockEntity ticking : new ArrayList<>(blockEntityTickers.values())) {
            class_2586 blockEntity = ticking.blockEntity;
            if (blockEntity.method_11015()) continue;
            class_2338 pos = blockEntity.method_11016();
            class_2680 state = method_8320(pos);
            if (!blockEntity.method_11017().method_20526(state)) continue;
            ticking.ticker.tick(this, pos, state, blockEntity);
        }
    }

    @Override
    public boolean method_8649(class_1297 entity) {
        return addEntity(entity);
    }

    /** Host: adds the entity unless it is removed or its UUID is already in the world. */
    boolean addEntity(class_1297 entity) {
        if (entity.method_31481()) return false;
        if (entitiesByUuid.containsKey(entity.method_5667())) {
            LOGGER.warn("UUID of added entity already exists: {}", entity.method_5667());
            return false;
        }
        entities.add(entity);
        entitiesByUuid.put(entity.method_5667(), entity);
        entity.updateTrackingPlayers();
        return true;
    }

    /** getEntityById (null when absent or removed) */
    public class_1297 method_8469(int id) {
        for (class_1297 entity : entities) {
            if (entity.method_5628() == id && !entity.method_31481()) return entity;
        }
        return null;
    }

    /** Host: the entities in the world now (a copy). */
    List<class_1297> entitiesSnapshot() {
        return new ArrayList<>(entities);
    }

    /** Host: the entity with that UUID, if in the world and not removed. */
    class_1297 entityByUuid(UUID uuid) {
        class_1297 entity = entitiesByUuid.get(uuid);
        return entity == null || entity.method_31481() ? null : entity;
    }

    /** Host: removed entities leave the world. */
    void dropRemovedEntities() {
        for (Iterator<class_1297> it = entities.iterator(); it.hasNext(); ) {
            class_1297 entity = it.next();
            if (entity.method_31481()) {
                it.remove();
                entitiesByUuid.remove(entity.method_5667(), entity);
            }
        }
    }

    @Override
    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        List<class_1297> result = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity == except || entity.method_31481() || !box.method_994(entity.method_5829())) continue;
            if (predicate == null || predicate.test(entity)) result.add(entity);
        }
        return result;
    }

    @Override
    public <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate) {
        List<T> result = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (!entityClass.isInstance(entity) || entity.method_31481() || !box.method_994(entity.method_5829())) continue;
            T typed = entityClass.cast(entity);
            if (predicate == null || predicate.test(typed)) result.add(typed);
        }
        return result;
    }

    // ---- effects: no effect ----

    @Override
    public void method_8396(class_1657 source, class_2338 pos, class_3414 sound, class_3419 category, float volume,
                            float pitch) {
    }

    @Override
    public void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY,
                            double velocityZ) {
    }

    /** createExplosion: logged; no blocks or entities are affected. */
    public class_1927 method_8437(class_1297 entity, double x, double y, double z, float power,
                                  class_7867 explosionSourceType) {
        class_1927 explosion = new class_1927(entity, x, y, z, power);
        LOGGER.info("{} ({})", explosion, explosionSourceType);
        return explosion;
    }

    private static final class TickingBlockEntity {
        final class_2586 blockEntity;
        final class_5558<class_2586> ticker;

        @SuppressWarnings({"unchecked", "rawtypes"})
        TickingBlockEntity(class_2586 blockEntity, class_5558 ticker) {
            this.blockEntity = blockEntity;
            this.ticker = ticker;
        }
    }

    private record ScheduledTick(class_2338 pos, class_2248 block, long triggerTime) {
    }

    public enum class_7867 {
        field_40891("tnt");

        private final String field_51781;

        class_7867(String id) {
            this.field_51781 = id;
        }

        @Override
        public String toString() {
            return field_51781;
        }
    }
}
