// Stand-in for Minecraft 1.21.1 OverlayTexture (class_4608).
package net.minecraft;

public class class_4608 {
    /** DEFAULT_UV: u 0 (no white flash), v 10 (no red hurt tint), packed as v << 16 | u. */
    public static final int field_21444 = 10 << 16;
}
