// Stand-in for Minecraft 1.21.1 BipedEntityModel (class_572): only the type armor renderers are handed out as.
package net.minecraft;

public class class_572<T extends class_1309> {
}
