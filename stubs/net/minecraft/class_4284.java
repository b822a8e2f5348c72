// Stand-in for Minecraft 1.21.1 DataFixTypes (class_4284). Only named by PersistentState.Type (the mod passes null).
package net.minecraft;

public enum class_4284 {
}
