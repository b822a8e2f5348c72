// Stand-in for Minecraft 1.21.1 BlockPos (class_2338).
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.stream.IntStream;

/**
 * Has no Mutable subclass or the many offset and iteration helpers of Minecraft's BlockPos.
 */
public class class_2338 extends class_2382 {
    public static final Codec<class_2338> field_25064 = Codec.INT_STREAM.comapFlatMap(
            stream -> {
                int[] a = stream.toArray();
                // A list longer than three ints is a plain error here, whereas Minecraft's codec
                // also keeps a partial result from the first three.
                return a.length == 3 ? DataResult.success(new class_2338(a[0], a[1], a[2]))
                        : DataResult.error(() -> "Input is not a list of 3 ints");
            },
            pos -> IntStream.of(pos.method_10263(), pos.method_10264(), pos.method_10260()));
    public static final class_2338 field_10980 = new class_2338(0, 0, 0);

    // asLong packing: x 26 bits (high), z 26 bits, y 12 bits (low)
    private static final int SIZE_BITS_XZ = 26;
    private static final int SIZE_BITS_Y = 12;
    private static final long MASK_XZ = (1L << SIZE_BITS_XZ) - 1;
    private static final long MASK_Y = (1L << SIZE_BITS_Y) - 1;
    private static final int SHIFT_Z = SIZE_BITS_Y;
    private static final int SHIFT_X = SIZE_BITS_Y + SIZE_BITS_XZ;

    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public static class_2338 method_49638(class_2374 pos) {
        return method_49637(pos.method_10216(), pos.method_10214(), pos.method_10215());
    }

    public static long method_10064(int x, int y, int z) {
        return ((x & MASK_XZ) << SHIFT_X) | ((z & MASK_XZ) << SHIFT_Z) | (y & MASK_Y);
    }

    public long method_10063() {
        return method_10064(method_10263(), method_10264(), method_10260());
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this
                : new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz);
    }

    public class_2338 method_10084() {
        return method_10069(0, 1, 0);
    }

    public class_2338 method_10074() {
        return method_10069(0, -1, 0);
    }

    public class_2338 method_10093(class_2350 direction) {
        return method_10069(direction.method_10148(), direction.method_10164(), direction.method_10165());
    }

    public class_2338 method_10062() {
        return this;
    }
}
