// Stand-in for Minecraft 1.21.1 Identifier (class_2960).
package net.minecraft;

public final class class_2960 implements Comparable<class_2960> {
    private final String field_13353;
    private final String field_13355;

    private class_2960(String namespace, String path) {
        this.field_13353 = namespace;
        this.field_13355 = path;
    }

    public static class_2960 method_60655(String namespace, String path) {
        if (!validNamespace(namespace) || !validPath(path)) {
            // Unlike Minecraft, which checks namespace and path separately and names the failing
            // part in its message, this stub throws one combined message for both.
            throw new class_151("Non [a-z0-9_.-] character in namespace or path of location: " + namespace + ":" + path);
        }
        return new class_2960(namespace, path);
    }

    public static class_2960 method_60654(String id) {
        int colon = id.indexOf(':');
        if (colon < 0) {
            return method_60655("minecraft", id);
        }
        return method_60655(colon == 0 ? "minecraft" : id.substring(0, colon), id.substring(colon + 1));
    }

    public static class_2960 method_60656(String path) {
        return method_60655("minecraft", path);
    }

    /** tryParse: null when the text is not a valid identifier. */
    public static class_2960 method_12829(String id) {
        try {
            return method_60654(id);
        } catch (class_151 e) {
            return null;
        }
    }

    private static boolean validNamespace(String namespace) {
        for (int i = 0; i < namespace.length(); i++) {
            char c = namespace.charAt(i);
            if (!(c == '_' || c == '-' || c == '.' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'))) {
                return false;
            }
        }
        return true;
    }

    private static boolean validPath(String path) {
        for (int i = 0; i < path.length(); i++) {
            char c = path.charAt(i);
            if (!(c == '_' || c == '-' || c == '.' || c == '/' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'))) {
                return false;
            }
        }
        return true;
    }

    public String method_12832() {
        return field_13355;
    }

    public String method_12836() {
        return field_13353;
    }

    @Override
    public String toString() {
        return field_13353 + ":" + field_13355;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof class_2960 other
                && field_13353.equals(other.field_13353) && field_13355.equals(other.field_13355));
    }

    @Override
    public int hashCode() {
        return 31 * field_13353.hashCode() + field_13355.hashCode();
    }

    @Override
    public int compareTo(class_2960 other) {
        int c = field_13355.compareTo(other.field_13355);
        return c != 0 ? c : field_13353.compareTo(other.field_13353);
    }
}
