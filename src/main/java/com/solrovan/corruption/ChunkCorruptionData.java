/*
 * Stores per-chunk corruption state: a 16 by 16 grid of levels 0 to 255 packed into signed bytes,
 * a list of source positions, a phase, a spread timer, a hive flag, a last-ticked time and a
 * meteor origin. CODEC writes the grid through gridAsInts as 256 unsigned ints in x-major order
 * and rebuilds an instance from that same layout, so encoding and decoding must keep the index
 * scheme in step. The grid accessors mask coordinates into range and convert between unsigned
 * levels and stored bytes, and clear returns every field to its initial value.
 */
package com.solrovan.corruption;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.class_2338;

public class ChunkCorruptionData {

    /**
     * grid, sources, phase and spread_timer are required. The other three fields are optional, and
     * their defaults match the field initializers, so data saved without them decodes as if they
     * had just been created.
     */
    public static final Codec<ChunkCorruptionData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
        Codec.INT_STREAM.fieldOf("grid").forGetter(d -> IntStream.of(d.gridAsInts())),
        class_2338.field_25064.listOf().fieldOf("sources").forGetter(d -> d.sourcePoints),
        Codec.INT.fieldOf("phase").forGetter(d -> d.phase),
        Codec.INT.fieldOf("spread_timer").forGetter(d -> d.spreadTimer),
        Codec.BOOL.optionalFieldOf("has_hive", false).forGetter(d -> d.hasHive),
        Codec.LONG.optionalFieldOf("last_ticked_time", 0L).forGetter(d -> d.lastTickedTime),
        class_2338.field_25064.optionalFieldOf("meteor_origin", class_2338.field_10980).forGetter(d -> d.meteorOrigin)
    ).apply(instance, (gridStream, sources, phase, timer, hive, lastTicked, meteorOrigin) -> {
        ChunkCorruptionData data = new ChunkCorruptionData();
        int[] ints = gridStream.toArray();
        // Reads at most 256 values, with i/16 as x and i%16 as z, which inverts gridAsInts. A
        // shorter list leaves the trailing cells at 0. The byte cast keeps only the low 8 bits, so
        // a stored 300 comes back as 44.
        for (int i = 0; i < Math.min(ints.length, 256); i++) {
            data.corruptionGrid[i / 16][i % 16] = (byte) ints[i];
        }
        data.sourcePoints.addAll(sources);
        data.phase = phase;
        data.spreadTimer = timer;
        data.hasHive = hive;
        data.lastTickedTime = lastTicked;
        data.meteorOrigin = meteorOrigin;
        return data;
    }));

    private final byte[][] corruptionGrid = new byte[16][16];
    private final List<class_2338> sourcePoints = new ArrayList<>();
    private int phase = 0;
    private int spreadTimer = 0;
    private boolean hasHive = false;
    private long lastTickedTime = 0;
    private class_2338 meteorOrigin = class_2338.field_10980;

    public int[] gridAsInts() {
        int[] ints = new int[256];
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // Cell (2,5) goes to index 37. toUnsignedInt turns a stored byte of -56 back into
                // 200, so the output never has negative values.
                ints[x * 16 + z] = Byte.toUnsignedInt(corruptionGrid[x][z]);
            }
        }
        return ints;
    }

    // --- Corruption grid access ---

    public int getCorruptionAt(int localX, int localZ) {
        // Masking with 15 wraps any int into 0..15, so -1 reads cell 15 and 17 reads cell 1,
        // matching the value modulo 16 even for negatives.
        return Byte.toUnsignedInt(corruptionGrid[localX & 15][localZ & 15]);
    }

    public void setCorruptionAt(int localX, int localZ, int value) {
        // Clamps before the cast, so 300 becomes 255 and -5 becomes 0. A level of 200 is stored as
        // the byte -56 and read back unsigned.
        corruptionGrid[localX & 15][localZ & 15] = (byte) Math.min(255, Math.max(0, value));
    }

    public int getAverageCorruption() {
        int sum = 0;
        for (int x = 0; x < 16; x++)
            for (int z = 0; z < 16; z++)
                sum += Byte.toUnsignedInt(corruptionGrid[x][z]);
        // The sum is at most 256 times 255, which is 65280, so it cannot overflow. Integer
        // division floors, so a single 255 cell among zeros averages to 0.
        return sum / 256;
    }

    public int getMaxCorruption() {
        int max = 0;
        for (int x = 0; x < 16; x++)
            for (int z = 0; z < 16; z++)
                max = Math.max(max, Byte.toUnsignedInt(corruptionGrid[x][z]));
        return max;
    }

    public boolean isCorrupted() {
        // True if any one of the three holds, so a chunk whose sources list is not empty counts as
        // corrupted even when its grid is all zero and its phase is 0.
        return phase > 0 || getMaxCorruption() > 0 || !sourcePoints.isEmpty();
    }

    // --- Source points ---

    public List<class_2338> getSourcePoints() { return sourcePoints; }
    /**
     * Skips positions already present, using equals, through a linear scan. getSourcePoints
     * returns this same list, and the codec adds its decoded sources in bulk, so entries added
     * those ways bypass this check.
     */
    public void addSourcePoint(class_2338 pos) { if (!sourcePoints.contains(pos)) sourcePoints.add(pos); }

    // --- Phase ---

    public int getPhase() { return phase; }
    public void setPhase(int phase) { this.phase = phase; }

    // --- Spread timer ---

    public int getSpreadTimer() { return spreadTimer; }
    public void incrementSpreadTimer() { spreadTimer++; }
    public void resetSpreadTimer() { spreadTimer = 0; }

    // --- Hive ---

    public boolean hasHive() { return hasHive; }
    public void setHasHive(boolean hasHive) { this.hasHive = hasHive; }

    // --- Time tracking ---

    public long getLastTickedTime() { return lastTickedTime; }
    public void setLastTickedTime(long time) { this.lastTickedTime = time; }

    // --- Meteor origin ---

    public class_2338 getMeteorOrigin() { return meteorOrigin; }
    public void setMeteorOrigin(class_2338 origin) { this.meteorOrigin = origin; }

    // --- Clear ---

    public void clear() {
        // Zeroes the grid rows in place rather than replacing them, because corruptionGrid is
        // final.
        for (byte[] row : corruptionGrid) {
            Arrays.fill(row, (byte) 0);
        }
        sourcePoints.clear();
        phase = 0;
        spreadTimer = 0;
        hasHive = false;
        lastTickedTime = 0;
        meteorOrigin = class_2338.field_10980;
    }
}
