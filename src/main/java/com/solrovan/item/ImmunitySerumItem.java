/*
 * A consumable that wipes the player's EntityInfectionData and grants the IMMUNITY effect for
 * IMMUNITY_DURATION ticks. method_7836 only starts the use. The reset, effect, sound and item cost
 * all happen in method_7861, after the 40 ticks given by method_7881.
 */
package com.solrovan.item;

import com.solrovan.infection.EntityInfectionData;
import com.solrovan.registry.ModAttachments;
import com.solrovan.registry.ModStatusEffects;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_3417;

/**
 * Immunity Serum - Grants infection immunity for 30 minutes.
 * Consumed with 2-second use delay.
 */
public class ImmunitySerumItem extends class_1792 {

    /**
     * This is passed as the class_1293 duration, with amplifier 0.
     */
    private static final int IMMUNITY_DURATION = 36000; // 30 minutes in ticks (20 * 60 * 30)

    public ImmunitySerumItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 entity) {
        return 40; // 2 seconds (40 ticks)
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8946;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        player.method_6019(hand);
        // Starting the use and returning method_22428 with the held stack changes no infection
        // state here.
        return class_1271.method_22428(player.method_5998(hand));
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 level, class_1309 entity) {
        // Non-player entities, and calls where field_9236 is true, fall through and get the stack
        // back unchanged.
        if (!level.field_9236 && entity instanceof class_1657 player) {
            // Get player's infection data
            EntityInfectionData data = player.getAttachedOrCreate(ModAttachments.ENTITY_INFECTION);

            // Remove any existing infection
            data.clear();
            // Clearing first means the serum resets any existing infection as well as adding the
            // effect. The cleared object is then written back.
            player.setAttached(ModAttachments.ENTITY_INFECTION, data);

            // Apply immunity potion effect
            player.method_6092(new class_1293(
                    ModStatusEffects.IMMUNITY,
                    IMMUNITY_DURATION,
                    0
            ));

            // Play consume sound
            player.method_5783(class_3417.field_20613, 1.0f, 1.2f);

            // Consume item
            if (!player.method_31549().field_7477) {
                stack.method_7934(1);
            }
        }
        return stack;
    }

}
