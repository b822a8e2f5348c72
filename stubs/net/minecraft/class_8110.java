// Stand-in for Minecraft 1.21.1 DamageType (class_8110).
package net.minecraft;

/** A damage type: its message id and the exhaustion it causes. */
public record class_8110(String msgId, float exhaustion) {
}
