// Stand-in for Minecraft 1.21.1 SpiderNavigation (class_1410).
package net.minecraft;

/** Navigation of wall climbers: moves like ground navigation; the entity climbs through its isClimbing. */
public class class_1410 extends class_1409 {
    public class_1410(class_1308 entity, class_1937 world) {
        super(entity, world);
    }
}
