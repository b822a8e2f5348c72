// Stand-in for Minecraft 1.21.1 Bootstrap (class_2966): loads the vanilla registries and content (contract C9).
package net.minecraft;

public final class class_2966 {
    private static volatile boolean field_13357;

    private class_2966() {
    }

    /** Initializes the registries, then the vanilla content classes that register themselves in their static init. */
    public static synchronized void method_12851() {
        if (field_13357) return;
        field_13357 = true;
        load(class_7923.class);
        load(class_5134.class);
        load(class_1294.class);
        load(class_3417.class);
        load(class_2398.class);
        load(class_8111.class);
        load(class_2246.class);
        load(class_1802.class);
        load(class_1299.class);
        load(class_5135.class);
    }

    private static void load(Class<?> type) {
        try {
            Class.forName(type.getName(), true, type.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
