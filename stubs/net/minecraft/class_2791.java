// Stand-in for Minecraft 1.21.1 Chunk (class_2791).
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * A 16x16 column from y -64 to 319. The flat terrain (bedrock -64, stone -63..59, dirt 60..62, grass_block 63,
 * air above) is what a section holds until a block in it is set; then the section gets its own array.
 */
public abstract class class_2791 implements class_1922 {
    private static final int BOTTOM_Y = -64;
    private static final int TOP_Y = 320;

    protected final class_1923 field_34538;
    private final class_2680[][] field_34545 = new class_2680[(TOP_Y - BOTTOM_Y) / 16][];
    private final Map<class_2902.class_2903, class_2902> field_34541 = new EnumMap<>(class_2902.class_2903.class);
    protected final Map<class_2338, class_2586> field_34543 = new HashMap<>();

    public class_2791(class_1923 pos) {
        this.field_34538 = pos;
        for (class_2902.class_2903 type : class_2902.class_2903.values()) {
            class_2902 heightmap = new class_2902(this, type);
            heightmap.fill(flatHeight(type));
            field_34541.put(type, heightmap);
        }
    }

    /** Host: the generated (flat) block at height y. */
    static class_2680 flatState(int y) {
        if (y == BOTTOM_Y) return class_2246.field_9987.method_9564();
        if (y < 60) return class_2246.field_10340.method_9564();
        if (y < 63) return class_2246.field_10566.method_9564();
        if (y == 63) return class_2246.field_10219.method_9564();
        return class_2246.field_10124.method_9564();
    }

    private static int flatHeight(class_2902.class_2903 type) {
        for (int y = TOP_Y - 1; y >= BOTTOM_Y; y--) {
            if (type.field_16568.test(flatState(y))) return y + 1;
        }
        return BOTTOM_Y;
    }

    public class_1923 method_12004() {
        return field_34538;
    }

    @Override
    public int method_31607() {
        return BOTTOM_Y;
    }

    @Override
    public int method_31600() {
        return TOP_Y;
    }

    /** Host: the state at local x/z (0..15) and world y. */
    class_2680 getLocalState(int x, int y, int z) {
        if (y < BOTTOM_Y || y >= TOP_Y) return class_2246.field_10124.method_9564();
        class_2680[] section = field_34545[(y - BOTTOM_Y) >> 4];
        return section == null ? flatState(y) : section[index(x, y, z)];
    }

    private static int index(int x, int y, int z) {
        return ((y - BOTTOM_Y) & 15) << 8 | z << 4 | x;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return getLocalState(pos.method_10263() & 15, pos.method_10264(), pos.method_10260() & 15);
    }

    /** setBlockState: stores the state, updates the heightmaps; returns the old state, or null if nothing changed. */
    public class_2680 method_12010(class_2338 pos, class_2680 state, boolean moved) {
        int y = pos.method_10264();
        if (y < BOTTOM_Y || y >= TOP_Y) return null;
        int x = pos.method_10263() & 15;
        int z = pos.method_10260() & 15;
        class_2680 old = getLocalState(x, y, z);
        if (old == state) return null;
        int sectionIndex = (y - BOTTOM_Y) >> 4;
        class_2680[] section = field_34545[sectionIndex];
        if (section == null) {
            section = new class_2680[4096];
            int sectionBottom = BOTTOM_Y + sectionIndex * 16;
            for (int i = 0; i < 4096; i++) section[i] = flatState(sectionBottom + (i >> 8));
            field_34545[sectionIndex] = section;
        }
        section[index(x, y, z)] = state;
        for (class_2902 heightmap : field_34541.values()) heightmap.method_12597(x, y, z, state);
        return old;
    }

    /** Host (saving): the blocks set to something other than the flat terrain. */
    Map<class_2338, class_2680> changedBlocks() {
        Map<class_2338, class_2680> changed = new HashMap<>();
        for (int s = 0; s < field_34545.length; s++) {
            for (int i = 0; field_34545[s] != null && i < 4096; i++) {
                int y = BOTTOM_Y + s * 16 + (i >> 8);
                if (field_34545[s][i] != flatState(y)) {
                    changed.put(new class_2338(field_34538.method_8326() + (i & 15), y, field_34538.method_8328() + (i >> 4 & 15)),
                            field_34545[s][i]);
                }
            }
        }
        return changed;
    }

    public class_2902 method_12032(class_2902.class_2903 type) {
        return field_34541.get(type);
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return field_34543.get(pos);
    }

    public void method_12007(class_2586 blockEntity) {
        field_34543.put(blockEntity.method_11016(), blockEntity);
    }

    /** removeBlockEntity: drops it and marks it removed. */
    public void method_12041(class_2338 pos) {
        class_2586 removed = field_34543.remove(pos);
        if (removed != null) removed.method_11012();
    }
}
