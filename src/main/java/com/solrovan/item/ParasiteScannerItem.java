package com.solrovan.item;

import com.solrovan.registry.ModDataComponents;
import com.solrovan.registry.ModSounds;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3419;

/**
 * Parasite Scanner - right-click to toggle active/inactive state.
 * Drains durability while held and active.
 */
public class ParasiteScannerItem extends class_1792 {

    public static final double SCAN_RANGE = 64.0;

    public ParasiteScannerItem(class_1792.class_1793 properties) {
        super(properties);
    }

    /**
     * Check if the scanner is currently active.
     */
    public static boolean isActive(class_1799 stack) {
        // A stack that never had the component reads as inactive.
        return stack.method_57825(ModDataComponents.SCANNER_ACTIVE, false);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        // Toggle the scanner state
        boolean newState = !isActive(stack);
        // The toggle runs on both client and server so the held stack flips at once on each. Sound
        // and message are sent only once, from the server.
        stack.method_57379(ModDataComponents.SCANNER_ACTIVE, newState);

        if (!level.field_9236) {
            if (newState) {
                level.method_8396(null, player.method_24515(), ModSounds.SCANNER_PING,
                        class_3419.field_15248, 1.0F, 1.0F);
                player.method_7353(class_2561.method_43470("Scanner Activated")
                        .method_27692(class_124.field_1060), true);
            } else {
                // The lower volume and pitch set the off ping apart from the on ping.
                level.method_8396(null, player.method_24515(), ModSounds.SCANNER_PING,
                        class_3419.field_15248, 0.5F, 0.5F);
                player.method_7353(class_2561.method_43470("Scanner Deactivated")
                        .method_27692(class_124.field_1061), true);
            }
        }

        return class_1271.method_29237(stack, level.field_9236);
    }

    /**
     * Server-side only: turns the scanner off when not held and drains durability while active.
     */
    @Override
    public void method_7888(class_1799 stack, class_1937 level, class_1297 entity, int slotId, boolean isSelected) {
        if (level.field_9236 || !(entity instanceof class_1657 player)) {
            return;
        }

        // Check if active and in hand
        if (!isActive(stack)) {
            return;
        }

        // This compares identity, so only this exact stack object in the main or off hand counts.
        // An equal copy elsewhere does not.
        boolean inHand = player.method_6047() == stack || player.method_6079() == stack;
        if (!inHand) {
            // Turn off scanner if not held
            stack.method_57379(ModDataComponents.SCANNER_ACTIVE, false);
            return;
        }

        // Slowly drain durability while active
        if (player.field_6012 % 20 == 0) { // Once per second
            // The main hand is checked first, so it wins if the same stack is seen in both.
            class_1304 holdSlot = (player.method_6047() == stack)
                    ? class_1304.field_6173 : class_1304.field_6171;
            stack.method_7970(1, player, holdSlot);
        }
    }

    /**
     * The glow always mirrors the active flag.
     */
    @Override
    public boolean method_7886(class_1799 stack) {
        // Show enchanted glow when active
        return isActive(stack);
    }
}
