// Stand-in for Minecraft 1.21.1 Particle (class_703). Placeholder by c1 (C12); c2's file replaces it.
package net.minecraft;

public abstract class class_703 {
}
