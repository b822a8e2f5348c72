// Stand-in for Minecraft 1.21.1 PathAwareEntity (class_1314).
package net.minecraft;

/** A mob that walks with path navigation (the goals that move mobs take one). */
public abstract class class_1314 extends class_1308 {
    protected class_1314(class_1299<? extends class_1314> type, class_1937 world) {
        super(type, world);
    }
}
