// Stand-in for Minecraft 1.21.1 OrderedText (class_5481): a piece of text ready to draw.
package net.minecraft;

@FunctionalInterface
public interface class_5481 {
    /** Host-only: the characters, in order. */
    String text();
}
