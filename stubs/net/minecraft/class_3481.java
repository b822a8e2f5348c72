// Stand-in for Minecraft 1.21.1 BlockTags (class_3481).
package net.minecraft;

public final class class_3481 {
    public static final class_6862<class_2248> field_15475 = method_15069("logs");
    public static final class_6862<class_2248> field_15503 = method_15069("leaves");

    private class_3481() {
    }

    private static class_6862<class_2248> method_15069(String id) {
        return class_6862.method_40092(class_7923.field_41175.method_30517(), class_2960.method_60656(id));
    }
}
