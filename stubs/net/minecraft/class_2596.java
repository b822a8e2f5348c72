// Stand-in for Minecraft 1.21.1 Packet (class_2596).
package net.minecraft;

/** A packet: plain data here (T is the listener type in Minecraft). */
public interface class_2596<T> {
}
