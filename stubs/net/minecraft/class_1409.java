// Stand-in for Minecraft 1.21.1 MobNavigation (class_1409).
package net.minecraft;

/** Ground navigation (MobEntity's default): straight-line moves as in EntityNavigation. */
public class class_1409 extends class_1408 {
    public class_1409(class_1308 entity, class_1937 world) {
        super(entity, world);
    }
}
