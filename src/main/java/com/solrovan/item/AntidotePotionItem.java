/*
 * A drinkable item that lowers the user's infection by INFECTION_REDUCTION. method_7836 only
 * starts the use and returns the held stack. The work happens in method_7861, on the server side
 * and for class_1657 users only; that method also handles stack use and the empty bottle.
 */
package com.solrovan.item;

import com.solrovan.infection.EntityInfectionData;
import com.solrovan.registry.ModAttachments;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_3417;

public class AntidotePotionItem extends class_1792 {

    /**
     * Applied through reduceInfection, so the level stops at 0 and the stage is recomputed: 350
     * becomes 150, which moves the stage from INFECTED to EXPOSED.
     */
    private static final int INFECTION_REDUCTION = 200;

    public AntidotePotionItem(class_1792.class_1793 settings) { super(settings); }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) { return 32; }

    @Override
    public class_1839 method_7853(class_1799 stack) { return class_1839.field_8946; }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        player.method_6019(hand);
        return class_1271.method_22428(player.method_5998(hand));
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 level, class_1309 entity) {
        if (!level.field_9236 && entity instanceof class_1657 player) {
            // The data is created if it is absent, so a drinker with no infection gets an
            // attachment that stays at level 0.
            EntityInfectionData data = player.getAttachedOrCreate(ModAttachments.ENTITY_INFECTION);
            data.reduceInfection(INFECTION_REDUCTION);
            // The write-back stores the reduced data on the attachment.
            player.setAttached(ModAttachments.ENTITY_INFECTION, data);
            player.method_5783(class_3417.field_20613, 1.0f, 1.0f);
            // When field_7477 is set, no item is taken and no bottle is given.
            if (!player.method_31549().field_7477) {
                stack.method_7934(1);
                class_1799 bottle = new class_1799(class_1802.field_8469);
                // If the last item was used, the bottle takes the stack's place; otherwise it goes
                // into the inventory, with method_7328 as a fallback when that fails.
                if (stack.method_7960()) return bottle;
                if (!player.method_31548().method_7394(bottle)) player.method_7328(bottle, false);
            }
        }
        return stack;
    }
}
