// Stand-in for Minecraft 1.21.1 Vec3i (class_2382).
package net.minecraft;

/**
 * Lacks Minecraft's codec, ZERO constant and offset helpers; the methods kept compute as Vec3i
 * does.
 */
public class class_2382 implements Comparable<class_2382> {
    private int field_11175;
    private int field_11174;
    private int field_11173;

    public class_2382(int x, int y, int z) {
        this.field_11175 = x;
        this.field_11174 = y;
        this.field_11173 = z;
    }

    public int method_10263() {
        return field_11175;
    }

    public int method_10264() {
        return field_11174;
    }

    public int method_10260() {
        return field_11173;
    }

    /** getSquaredDistance(x, y, z): from this position's corner. */
    public double method_40081(double x, double y, double z) {
        double dx = field_11175 - x;
        double dy = field_11174 - y;
        double dz = field_11173 - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_10262(class_2382 vec) {
        return method_40081(vec.method_10263(), vec.method_10264(), vec.method_10260());
    }

    public boolean method_19771(class_2382 vec, double distance) {
        return method_10262(vec) < distance * distance;
    }

    public String method_23854() {
        return field_11175 + ", " + field_11174 + ", " + field_11173;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof class_2382 v && field_11175 == v.method_10263()
                && field_11174 == v.method_10264() && field_11173 == v.method_10260());
    }

    @Override
    public int hashCode() {
        return (field_11174 + field_11173 * 31) * 31 + field_11175;
    }

    @Override
    public int compareTo(class_2382 o) {
        if (field_11174 != o.method_10264()) {
            return Integer.compare(field_11174, o.method_10264());
        }
        if (field_11173 != o.method_10260()) {
            return Integer.compare(field_11173, o.method_10260());
        }
        return Integer.compare(field_11175, o.method_10263());
    }

    @Override
    public String toString() {
        // Names every class_2338 BlockPos; Minecraft prints the runtime class's simple name.
        return (this instanceof class_2338 ? "BlockPos" : "Vec3i") + "{x=" + field_11175 + ", y=" + field_11174 + ", z=" + field_11173 + "}";
    }
}
