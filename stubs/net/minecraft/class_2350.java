// Stand-in for Minecraft 1.21.1 Direction (class_2350).
package net.minecraft;

/**
 * Lacks the axis, opposite and rotation data of Minecraft's Direction; only names and offsets are
 * kept.
 */
public enum class_2350 {
    field_11033("down", 0, -1, 0),
    field_11036("up", 0, 1, 0),
    field_11043("north", 0, 0, -1),
    field_11035("south", 0, 0, 1),
    field_11039("west", -1, 0, 0),
    field_11034("east", 1, 0, 0);

    private final String field_11046;
    private final class_2382 field_11042;

    class_2350(String name, int x, int y, int z) {
        this.field_11046 = name;
        this.field_11042 = new class_2382(x, y, z);
    }

    public int method_10148() {
        return field_11042.method_10263();
    }

    public int method_10164() {
        return field_11042.method_10264();
    }

    public int method_10165() {
        return field_11042.method_10260();
    }

    /** byName: "up", "north", ...; null for an unknown name. */
    public static class_2350 method_10168(String name) {
        for (class_2350 d : values()) {
            if (d.field_11046.equals(name)) {
                return d;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return field_11046;
    }
}
