// Stand-in for Minecraft 1.21.1 CommandRegistryAccess (class_7157).
package net.minecraft;

/** Handed to command registration; the mod's commands do not read registries through it. */
public interface class_7157 {
}
