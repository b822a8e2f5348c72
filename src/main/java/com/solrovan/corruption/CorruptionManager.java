/*
 * Drives chunk-level corruption: a throttled tick scans the chunks around each player, raises a
 * 16×16 grid of column corruption values around each chunk's source points, converts the block one
 * below the column height, seeds bordering chunks and promotes the chunk's phase. All state lives
 * in a ChunkCorruptionData attachment per chunk, read with getAttachedOrCreate and written back
 * with setAttached after each change. seedCorruption starts a zone and tags its chunks with a
 * meteor origin, which deactivateMeteor later matches to clear only that zone. purgeAll clears
 * every chunk near players. applyCatchUp replays missed spread cycles in bulk when a chunk's
 * stored time lags the world time.
 */
package com.solrovan.corruption;

import com.solrovan.SolroVan;
import com.solrovan.config.ParasitesConfig;
import com.solrovan.event.BloodMoonEvent;
import com.solrovan.registry.ModAttachments;
import com.solrovan.registry.ModBlocks;
import com.solrovan.worldgen.HiveGenerator;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2806;
import net.minecraft.class_2818;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3481;

/**
 * Main corruption tick manager. Processes corrupted chunks around players.
 */
public class CorruptionManager {

    /**
     * Number of passes of tick that must reach a chunk before it spreads once. It is also the gap
     * in method_8510 time beyond which tick replays missed cycles.
     */
    private static final int SPREAD_INTERVAL = 60;

    // Corruption resistance per block
    private static final Map<class_2248, Float> RESISTANCE = new HashMap<>();

    static {
        // Values run from 0.1 to 0.7. The last four entries use Float.MAX_VALUE and are the same
        // four blocks that CorruptionSpreader.isBlockImmune lists.
        RESISTANCE.put(class_2246.field_10219, 0.1f);
        RESISTANCE.put(class_2246.field_10566, 0.1f);
        RESISTANCE.put(class_2246.field_10431, 0.2f);
        RESISTANCE.put(class_2246.field_10511, 0.2f);
        RESISTANCE.put(class_2246.field_10037, 0.2f);
        RESISTANCE.put(class_2246.field_10010, 0.2f);
        RESISTANCE.put(class_2246.field_10306, 0.2f);
        RESISTANCE.put(class_2246.field_10533, 0.2f);
        RESISTANCE.put(class_2246.field_10503, 0.15f);
        RESISTANCE.put(class_2246.field_10539, 0.15f);
        RESISTANCE.put(class_2246.field_9988, 0.15f);
        RESISTANCE.put(class_2246.field_10340, 0.5f);
        RESISTANCE.put(class_2246.field_28888, 0.7f);
        RESISTANCE.put(class_2246.field_10540, Float.MAX_VALUE);
        RESISTANCE.put(class_2246.field_22423, Float.MAX_VALUE);
        RESISTANCE.put(class_2246.field_9987, Float.MAX_VALUE);
        RESISTANCE.put(class_2246.field_38420, Float.MAX_VALUE);
    }

    public static void tick(class_3218 world) {
        // Work runs only on every 2nd count of method_3780 during the event, or every 5th
        // otherwise. Because the spread timer counts passes, a chunk spreads every 60 passes,
        // which is every 120 or 300 counts.
        int tickInterval = BloodMoonEvent.isActive() ? 2 : 5;
        if (world.method_8503().method_3780() % tickInterval != 0) return;

        long currentTime = world.method_8510();
        // The budget counts only chunks that actually spread. Scanned or skipped chunks never
        // consume it, and once it is spent both loops stop for every remaining player.
        int maxChunks = ParasitesConfig.maxCorruptionChunksPerTick;
        int processed = 0;
        Set<class_2818> visited = new HashSet<>(); // a chunk near several players is ticked once

        for (class_3222 player : world.method_18456()) {
            class_1923 playerChunk = player.method_31476();
            // The radius is capped at 16, so each player scans at most a 33×33 chunk square.
            int scanRadius = Math.min(ParasitesConfig.maxSpreadRadiusChunks, 16);

            for (int dx = -scanRadius; dx <= scanRadius && processed < maxChunks; dx++) {
                for (int dz = -scanRadius; dz <= scanRadius && processed < maxChunks; dz++) {
                    class_2818 chunk = world.method_8497(playerChunk.field_9181 + dx, playerChunk.field_9180 + dz);
                    // A null chunk is skipped. The visited check makes a chunk inside two players'
                    // squares advance its timer only once per pass.
                    if (chunk == null || !visited.add(chunk)) continue;
                    ChunkCorruptionData data = chunk.getAttachedOrCreate(ModAttachments.CHUNK_CORRUPTION);

                    if (!data.isCorrupted()) continue;

                    // Offline catch-up: if chunk was inactive, apply missed spread
                    if (data.getLastTickedTime() > 0 && currentTime - data.getLastTickedTime() > SPREAD_INTERVAL) {
                        applyCatchUp(world, chunk, data, currentTime);
                    }
                    // The time is stamped after catch-up so the next pass measures its gap from
                    // now. Without it, the same missed interval would be replayed every pass.
                    data.setLastTickedTime(currentTime);

                    data.incrementSpreadTimer();
                    if (data.getSpreadTimer() >= SPREAD_INTERVAL) {
                        data.resetSpreadTimer();
                        processChunkCorruption(world, chunk, data);
                        processed++;
                    }
                }
            }
        }
    }

    /**
     * Apply corruption spread for missed cycles when a chunk was inactive,
     * then convert a limited number of surface blocks.
     */
    private static void applyCatchUp(class_3218 world, class_2818 chunk, ChunkCorruptionData data, long currentTime) {
        // The integer division drops partial cycles. For example, 179 missed ticks give 2 cycles.
        long missedTicks = currentTime - data.getLastTickedTime();
        int missedCycles = (int)(missedTicks / SPREAD_INTERVAL);
        if (missedCycles <= 0) return;

        // Cap catch-up to prevent extreme times
        missedCycles = Math.min(missedCycles, 1000);

        float spreadSpeed = ParasitesConfig.corruptionSpreadSpeed;
        // The radius grows with phase. Phase 1 at speed 1.0 gives (1+1)*8*1.0 = 16, which already
        // covers the whole chunk from any source.
        int phaseRadius = (int)((data.getPhase() + 1) * 8 * spreadSpeed);

        // Apply spread in bulk using data only
        for (class_2338 source : data.getSourcePoints()) {
            int sourceLocalX = source.method_10263() & 15;
            int sourceLocalZ = source.method_10260() & 15;
            for (int lx = 0; lx < 16; lx++) {
                for (int lz = 0; lz < 16; lz++) {
                    int dx = lx - sourceLocalX;
                    int dz = lz - sourceLocalZ;
                    double dist = Math.sqrt(dx * dx + dz * dz);
                    // Distance is measured between local cells only, so a source contributes to
                    // this chunk's grid even when its world position lies in another chunk.
                    if (dist > phaseRadius) continue;

                    int current = data.getCorruptionAt(lx, lz);
                    if (current >= 255) continue;

                    double falloff = 1.0 - (dist / (phaseRadius + 1));
                    // The gain is at least 1 even at the radius edge. Example: radius 16 and dist
                    // 4 give falloff 1-4/17 ≈ 0.76, so the gain is int(5*0.76*1.0) = 3 per cycle,
                    // or 30 over 10 cycles, clamped to 255.
                    int gainPerCycle = Math.max(1, (int)(5 * falloff * spreadSpeed));
                    int totalGain = gainPerCycle * missedCycles;
                    data.setCorruptionAt(lx, lz, Math.min(255, current + totalGain));
                }
            }
        }

        // Check for phase transitions
        int avg = data.getAverageCorruption();
        // Only one branch runs, and the phase only ever rises. An average above 180 jumps straight
        // to phase 3 from any lower phase, and HiveGenerator runs only on that entry.
        if (avg > 180 && data.getPhase() < 3) {
            data.setPhase(3);
            HiveGenerator.attemptGenerate(world, chunk, data);
        } else if (avg > 80 && data.getPhase() < 2) {
            data.setPhase(2);
        } else if (avg > 0 && data.getPhase() < 1) {
            data.setPhase(1);
        }

        // Block conversion for corrupted columns
        if (ParasitesConfig.terrainDestruction) {
            class_1923 cPos = chunk.method_12004();
            int blockChanges = 0;
            // Catch-up converts at most 64 columns, regardless of maxBlockChangesPerTick. The
            // conversion uses the phase just promoted above.
            for (int lx = 0; lx < 16 && blockChanges < 64; lx++) {
                for (int lz = 0; lz < 16 && blockChanges < 64; lz++) {
                    int corruption = data.getCorruptionAt(lx, lz);
                    if (corruption <= 0) continue;

                    int wx = cPos.method_8326() + lx;
                    int wz = cPos.method_8328() + lz;
                    int y = world.method_8624(class_2902.class_2903.field_13202, wx, wz) - 1;
                    class_2338 pos = new class_2338(wx, y, wz);

                    // Unlike the normal path, needsReplacement is not consulted here. replaceBlock
                    // itself ignores block types it has no rule for, yet each call still counts
                    // toward the 64.
                    if (world.method_8477(pos)) {
                        replaceBlock(world, pos, corruption, data.getPhase());
                        blockChanges++;
                    }
                }
            }
        }

        // Update neighbor chunks if corruption spread far enough
        if (avg > 30) {
            spreadToNeighborChunks(world, chunk, data);
        }

        // Writes the mutated data back to the chunk so the changes are kept.
        chunk.setAttached(ModAttachments.CHUNK_CORRUPTION, data);
    }

    private static void processChunkCorruption(class_3218 world, class_2818 chunk, ChunkCorruptionData data) {
        float spreadSpeed = ParasitesConfig.corruptionSpreadSpeed;

        // Spread corruption from source points in all phases
        for (class_2338 source : data.getSourcePoints()) {
            // The radius is the same for every source because the phase does not change inside
            // this loop.
            int radius = (int)((data.getPhase() + 1) * 8 * spreadSpeed);
            int srcLocalX = source.method_10263() & 15;
            int srcLocalZ = source.method_10260() & 15;

            for (int lx = 0; lx < 16; lx++) {
                for (int lz = 0; lz < 16; lz++) {
                    double dist = Math.sqrt(
                        (lx - srcLocalX) * (lx - srcLocalX) +
                        (lz - srcLocalZ) * (lz - srcLocalZ)
                    );
                    if (dist > radius) continue;

                    int current = data.getCorruptionAt(lx, lz);
                    if (current >= 255) continue;

                    double falloff = 1.0 - (dist / (radius + 1));
                    // The per-cycle gain uses 8 here, against 5 in catch-up. Example: radius 8,
                    // dist 8 gives falloff 1-8/9 ≈ 0.11, int(8*0.11) = 0, raised to the minimum of
                    // 1.
                    int increase = Math.max(1, (int)(8 * falloff * spreadSpeed));
                    data.setCorruptionAt(lx, lz, Math.min(255, current + increase));
                }
            }
        }

        // Convert terrain blocks that qualify for the current phase
        if (ParasitesConfig.terrainDestruction) {
            class_1923 cPos = chunk.method_12004();
            int blockChanges = 0;
            int maxBlockChanges = ParasitesConfig.maxBlockChangesPerTick;

            // Both loops stop once maxBlockChangesPerTick columns have changed. Later columns wait
            // for the next cycle, and with a cap of 0 no column is converted.
            for (int lx = 0; lx < 16 && blockChanges < maxBlockChanges; lx++) {
                for (int lz = 0; lz < 16 && blockChanges < maxBlockChanges; lz++) {
                    int corruption = data.getCorruptionAt(lx, lz);
                    if (corruption <= 0) continue;

                    int wx = cPos.method_8326() + lx;
                    int wz = cPos.method_8328() + lz;
                    int y = world.method_8624(class_2902.class_2903.field_13202, wx, wz) - 1;
                    class_2338 pos = new class_2338(wx, y, wz);

                    class_2248 current = world.method_8320(pos).method_26204();

                    // The check filters out already-converted blocks, so only columns that can
                    // still change count against the cap.
                    if (needsReplacement(current, corruption, data.getPhase())) {
                        replaceBlock(world, pos, corruption, data.getPhase());
                        blockChanges++;
                    }
                }
            }
        }

        // Chunk boundary spread
        if (data.getAverageCorruption() > 30) {
            spreadToNeighborChunks(world, chunk, data);
        }

        // Phase transitions
        int avg = data.getAverageCorruption();
        if (avg > 180 && data.getPhase() < 3) {
            data.setPhase(3);
            HiveGenerator.attemptGenerate(world, chunk, data);
        } else if (avg > 80 && data.getPhase() < 2) {
            data.setPhase(2);
        } else if (avg > 0 && data.getPhase() < 1) {
            data.setPhase(1);
        }

        chunk.setAttached(ModAttachments.CHUNK_CORRUPTION, data);
    }

    /**
     * Mirrors the block rules of replaceBlock, without its random phase-3 growth. A column whose
     * block matches no rule is never passed to replaceBlock from the normal path.
     */
    private static boolean needsReplacement(class_2248 block, int corruption, int phase) {
        // Surface replacement (phase 1+)
        if (phase >= 1) {
            if (block == class_2246.field_10219 || block == class_2246.field_10566) return true;
            if (block.method_9564().method_26164(class_3481.field_15503)) return true;
            if (block.method_9564().method_26164(class_3481.field_15475)) return true;
        }
        // Deep replacement (phase 2+)
        if (phase >= 2 && corruption > 80) {
            // The corruption > 80 test applies per column, so in a phase-2 chunk only columns
            // above 80 convert the two deep block types.
            if (block == class_2246.field_10340 || block == class_2246.field_28888) return true;
        }
        return false;
    }

    private static void replaceBlock(class_3218 world, class_2338 pos, int corruption, int phase) {
        // The block is read once. The deep check below compares against this original block, not
        // against a replacement set by the surface branch.
        class_2248 current = world.method_8320(pos).method_26204();

        // Surface transformations (phase 1+)
        if (phase >= 1) {
            if (current == class_2246.field_10219) {
                world.method_8652(pos, ModBlocks.CORRUPTED_GRASS.method_9564(), 3);
            } else if (current == class_2246.field_10566) {
                world.method_8652(pos, ModBlocks.CORRUPTED_DIRT.method_9564(), 3);
            } else if (current.method_9564().method_26164(class_3481.field_15503)) {
                world.method_8652(pos, ModBlocks.CORRUPTED_LEAVES.method_9564(), 3);
            } else if (current.method_9564().method_26164(class_3481.field_15475)) {
                world.method_8652(pos, ModBlocks.CORRUPTED_WOOD.method_9564(), 3);
            }
        }

        // Infested stone at deep corruption (phase 2+)
        if (phase >= 2 && corruption > 80) {
            if (current == class_2246.field_10340) {
                world.method_8652(pos, ModBlocks.INFESTED_STONE.method_9564(), 3);
            } else if (current == class_2246.field_28888) {
                world.method_8652(pos, ModBlocks.INFESTED_DEEPSLATE.method_9564(), 3);
            }
        }

        // Spawn parasitic growths at high corruption (phase 3)
        if (phase >= 3 && corruption > 180 && world.field_9229.method_43057() < 0.1f) {
            class_2338 above = pos.method_10084();
            if (world.method_22347(above)) {
                world.method_8652(above, ModBlocks.PARASITIC_GROWTH.method_9564(), 3);
            }
        }
    }

    private static void spreadToNeighborChunks(class_3218 world, class_2818 chunk, ChunkCorruptionData data) {
        class_1923 pos = chunk.method_12004();
        // Visits four fixed directions. The offset of each is taken from method_10148 and
        // method_10165.
        for (class_2350 dir : new class_2350[]{class_2350.field_11043, class_2350.field_11035, class_2350.field_11034, class_2350.field_11039}) {
            int nx = pos.field_9181 + dir.method_10148();
            int nz = pos.field_9180 + dir.method_10165();
            // The false argument can yield null, and such chunks are skipped rather than loaded.
            class_2818 neighbor = (class_2818) world.method_8402(nx, nz, class_2806.field_12803, false);
            if (neighbor == null) continue;

            ChunkCorruptionData neighborData = neighbor.getAttachedOrCreate(ModAttachments.CHUNK_CORRUPTION);
            // Only untouched neighbors are seeded. A neighbor that already has corruption or a
            // phase gets no further source points from here.
            if (neighborData.getPhase() == 0 && !neighborData.isCorrupted()) {
                // Create a source point at the border equivalent in neighbor chunk
                int borderX = (dir == class_2350.field_11034) ? 0 : (dir == class_2350.field_11039) ? 15 : world.field_9229.method_43048(16);
                int borderZ = (dir == class_2350.field_11035) ? 0 : (dir == class_2350.field_11043) ? 15 : world.field_9229.method_43048(16);
                int worldX = nx * 16 + borderX;
                int worldZ = nz * 16 + borderZ;
                int y = world.method_8624(class_2902.class_2903.field_13202, worldX, worldZ);
                neighborData.addSourcePoint(new class_2338(worldX, y, worldZ));
                // Copying the time lets the neighbor's next tick compute catch-up from this
                // chunk's clock. Copying the origin lets deactivateMeteor clear the neighbor along
                // with its zone.
                neighborData.setLastTickedTime(data.getLastTickedTime());
                neighborData.setMeteorOrigin(data.getMeteorOrigin());
                neighbor.setAttached(ModAttachments.CHUNK_CORRUPTION, neighborData);
            }
        }
    }

    /**
     * Seed corruption over a large area with radial falloff.
     */
    public static void seedCorruption(class_3218 world, class_2338 center, int radiusChunks) {
        // Delegates with class_2338.field_10980 as the meteor origin.
        seedCorruption(world, center, radiusChunks, class_2338.field_10980);
    }

    public static void seedCorruption(class_3218 world, class_2338 center, int radiusChunks, class_2338 meteorOrigin) {
        long currentTime = world.method_8510();
        for (int cx = -radiusChunks; cx <= radiusChunks; cx++) {
            for (int cz = -radiusChunks; cz <= radiusChunks; cz++) {
                int chunkX = (center.method_10263() >> 4) + cx;
                int chunkZ = (center.method_10260() >> 4) + cz;
                class_2818 chunk = world.method_8497(chunkX, chunkZ);
                if (chunk == null) continue;
                ChunkCorruptionData data = chunk.getAttachedOrCreate(ModAttachments.CHUNK_CORRUPTION);

                // Create source point at this chunk
                class_2338 sourcePos = center.method_10069(cx * 16, 0, cz * 16);
                data.addSourcePoint(sourcePos);
                data.setLastTickedTime(currentTime);
                data.setMeteorOrigin(meteorOrigin);

                // Initial seed with radial falloff
                int srcLocalX = sourcePos.method_10263() & 15;
                int srcLocalZ = sourcePos.method_10260() & 15;
                double chunkDist = Math.sqrt(cx * cx + cz * cz);
                // The initial value falls off linearly with chunk distance. Example: radius 3,
                // offset (1,1) gives dist ≈ 1.414, so 80*(1-1.414/4) ≈ 51. A cell 5 blocks from
                // the source then gets int(51*0.5) = 25.
                int initialCorruption = (int)(80 * (1.0 - chunkDist / (radiusChunks + 1)));

                for (int lx = 0; lx < 16; lx++) {
                    for (int lz = 0; lz < 16; lz++) {
                        double dist = Math.sqrt((lx - srcLocalX) * (lx - srcLocalX) + (lz - srcLocalZ) * (lz - srcLocalZ));
                        if (dist < 10) {
                            int val = (int)(initialCorruption * (1.0 - dist / 10.0));
                            // Seeding only raises cells, so overlapping seeds keep the highest
                            // value.
                            if (val > data.getCorruptionAt(lx, lz)) {
                                data.setCorruptionAt(lx, lz, val);
                            }
                        }
                    }
                }

                // Set initial phase based on distance — closer chunks get higher phase
                if (chunkDist < 1.0) {
                    data.setPhase(Math.max(data.getPhase(), 2)); // Deep corruption near impact
                } else {
                    data.setPhase(Math.max(data.getPhase(), 1)); // Surface corruption
                }

                chunk.setAttached(ModAttachments.CHUNK_CORRUPTION, data);

                // Immediately convert terrain in the seeded area
                if (ParasitesConfig.terrainDestruction) {
                    class_1923 cPos = chunk.method_12004();
                    for (int lx = 0; lx < 16; lx++) {
                        for (int lz = 0; lz < 16; lz++) {
                            int corr = data.getCorruptionAt(lx, lz);
                            if (corr <= 0) continue;
                            int wx = cPos.method_8326() + lx;
                            int wz = cPos.method_8328() + lz;
                            int y = world.method_8624(class_2902.class_2903.field_13202, wx, wz) - 1;
                            class_2338 pos = new class_2338(wx, y, wz);
                            replaceBlock(world, pos, corr, data.getPhase());
                        }
                    }
                }
            }
        }
    }

    /**
     * Scans a fixed 17×17 chunk square around each player. getAttachedOrElse avoids creating data
     * on chunks that have none, and the method returns at the first corrupted chunk.
     */
    public static boolean hasAnyCorruption(class_3218 world) {
        for (class_3222 player : world.method_18456()) {
            class_1923 playerChunk = player.method_31476();
            for (int dx = -8; dx <= 8; dx++) {
                for (int dz = -8; dz <= 8; dz++) {
                    class_2818 chunk = (class_2818) world.method_8402(playerChunk.field_9181 + dx, playerChunk.field_9180 + dz, class_2806.field_12803, false);
                    if (chunk == null) continue;
                    ChunkCorruptionData data = chunk.getAttachedOrElse(ModAttachments.CHUNK_CORRUPTION, null);
                    if (data != null && data.isCorrupted()) return true;
                }
            }
        }
        return false;
    }

    /**
     * Clears a 33×33 chunk square around each player. Chunks without data get an empty attachment
     * created and stored.
     */
    public static void purgeAll(class_3218 world) {
        for (class_3222 player : world.method_18456()) {
            class_1923 playerChunk = player.method_31476();
            for (int dx = -16; dx <= 16; dx++) {
                for (int dz = -16; dz <= 16; dz++) {
                    class_2818 chunk = world.method_8497(playerChunk.field_9181 + dx, playerChunk.field_9180 + dz);
                    if (chunk == null) continue;
                    ChunkCorruptionData data = chunk.getAttachedOrCreate(ModAttachments.CHUNK_CORRUPTION);
                    data.clear();
                    chunk.setAttached(ModAttachments.CHUNK_CORRUPTION, data);
                }
            }
        }
    }

    /**
     * Deactivate corruption for a specific meteor. Only clears corruption data
     * in chunks that belong to this meteor's origin, leaving other meteor
     * corruption zones intact.
     */
    public static void deactivateMeteor(class_3218 world, class_2338 meteorOrigin) {
        int centerChunkX = meteorOrigin.method_10263() >> 4;
        int centerChunkZ = meteorOrigin.method_10260() >> 4;
        // The scan covers the configured spread radius plus a 4-chunk margin around the origin
        // chunk. Only chunks returned without loading are examined.
        int scanRadius = ParasitesConfig.maxSpreadRadiusChunks + 4;
        int cleared = 0;
        for (int dx = -scanRadius; dx <= scanRadius; dx++) {
            for (int dz = -scanRadius; dz <= scanRadius; dz++) {
                class_2818 chunk = (class_2818) world.method_8402(centerChunkX + dx, centerChunkZ + dz, class_2806.field_12803, false);
                if (chunk == null) continue;
                ChunkCorruptionData data = chunk.getAttachedOrElse(ModAttachments.CHUNK_CORRUPTION, null);
                if (data == null || !data.isCorrupted()) continue;
                // Matching is by meteor origin, so chunks seeded from another origin inside the
                // square stay untouched.
                if (data.getMeteorOrigin().equals(meteorOrigin)) {
                    data.clear();
                    chunk.setAttached(ModAttachments.CHUNK_CORRUPTION, data);
                    cleared++;
                }
            }
        }
        SolroVan.LOGGER.info("Deactivated meteor at {}: cleared corruption from {} chunks",
            meteorOrigin.method_23854(), cleared);
    }
}
