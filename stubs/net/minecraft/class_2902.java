// Stand-in for Minecraft 1.21.1 Heightmap (class_2902).
package net.minecraft;

import java.util.Arrays;
import java.util.function.Predicate;

/** Per column of a chunk: one above the highest block matching the type's predicate (bottom y when none). */
public class class_2902 {
    private final class_2791 field_13191;
    private final class_2903 type;
    private final int[] heights = new int[256];

    public class_2902(class_2791 chunk, class_2903 type) {
        this.field_13191 = chunk;
        this.type = type;
        Arrays.fill(heights, chunk.method_31607());
    }

    /** get(x, z), local coordinates */
    public int method_12603(int x, int z) {
        return heights[x + z * 16];
    }

    private void method_12602(int x, int z, int height) {
        heights[x + z * 16] = height;
    }

    /** Host: fills every column with the same height (a fresh flat chunk). */
    void fill(int height) {
        Arrays.fill(heights, height);
    }

    /** trackUpdate: the block at local (x, y, z) became state; true when the column's height changed. */
    public boolean method_12597(int x, int y, int z, class_2680 state) {
        int height = method_12603(x, z);
        if (y <= height - 2) return false;
        if (type.field_16568.test(state)) {
            if (y >= height) {
                method_12602(x, z, y + 1);
                return true;
            }
        } else if (height - 1 == y) {
            int bottom = field_13191.method_31607();
            for (int yy = y - 1; yy >= bottom; yy--) {
                if (type.field_16568.test(field_13191.getLocalState(x, yy, z))) {
                    method_12602(x, z, yy + 1);
                    return true;
                }
            }
            method_12602(x, z, bottom);
            return true;
        }
        return false;
    }

    public enum class_2903 {
        /** WORLD_SURFACE: any block but air. */
        field_13202(state -> !state.method_26215()),
        /** MOTION_BLOCKING_NO_LEAVES: blocks movement or is a liquid, and is not leaves. */
        field_13203(state -> (state.method_51366() || state.isLiquid()) && !state.method_26164(class_3481.field_15503));

        final Predicate<class_2680> field_16568;

        class_2903(Predicate<class_2680> blockPredicate) {
            this.field_16568 = blockPredicate;
        }
    }
}
