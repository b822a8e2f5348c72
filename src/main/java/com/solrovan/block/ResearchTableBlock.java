/*
 * Block that takes one parasite sample when a player uses it with a sample in hand, and gives a
 * random reward chosen by the sample's tier. Any other held item is not consumed. The reward goes
 * into the inventory or is passed to method_7328, and a sound plays at the table.
 */
package com.solrovan.block;

import com.solrovan.item.ParasiteSampleItem;
import com.solrovan.registry.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_9062;

public class ResearchTableBlock extends class_2248 {
    public ResearchTableBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 level,
                                      class_2338 pos, class_1657 player,
                                      class_1268 hand,
                                      class_3965 hitResult) {
        if (stack.method_7909() instanceof ParasiteSampleItem sample) {
            // The client returns the same code the server returns after its work, so both sides
            // report the use alike, but only the server changes items.
            if (level.field_9236) return class_9062.field_47728;

            int tier = sample.getTier();
            // One sample is removed before the reward is built, whatever the reward turns out to
            // be.
            stack.method_7934(1);

            class_1799 result = getResearchResult(tier, level);
            // If method_7394 reports the inventory could not take the reward, the stack is passed
            // to method_7328 instead.
            if (!player.method_31548().method_7394(result)) {
                player.method_7328(result, false);
            }
            // The sound plays at the table's position, with null in place of a player.
            level.method_8396(null, pos, class_3417.field_15119,
                    class_3419.field_15245, 1.0f, 1.0f);

            return class_9062.field_47728;
        }
        // Items that are not parasite samples get field_47731, and the stack is left unchanged.
        return class_9062.field_47731;
    }

    private class_1799 getResearchResult(int tier, class_1937 level) {
        // Tiers 1 to 3 each roll once for three equally likely rewards; for example, tier 2 with
        // roll 1 gives two decoy blocks.
        return switch (tier) {
            case 1 -> {
                // method_43048(3) yields 0, 1 or 2, so the default branch covers roll 2, and each
                // reward has a one-in-three chance.
                int roll = level.field_9229.method_43048(3);
                yield switch (roll) {
                    case 0 -> new class_1799(ModItems.ANTIDOTE_POTION, 2);
                    case 1 -> new class_1799(ModItems.WARDING_TORCH, 4);
                    default -> new class_1799(ModItems.ANTIDOTE_POTION, 1);
                };
            }
            case 2 -> {
                int roll = level.field_9229.method_43048(3);
                yield switch (roll) {
                    case 0 -> new class_1799(ModItems.IMMUNITY_SERUM, 1);
                    case 1 -> new class_1799(ModItems.DECOY_BLOCK, 2);
                    default -> new class_1799(ModItems.ANTIDOTE_POTION, 4);
                };
            }
            case 3 -> {
                int roll = level.field_9229.method_43048(3);
                yield switch (roll) {
                    case 0 -> new class_1799(ModItems.CORRUPTION_PURIFIER, 1);
                    case 1 -> new class_1799(ModItems.IMMUNITY_SERUM, 2);
                    default -> new class_1799(ModItems.HIVE_DESTROYER, 1);
                };
            }
            // Any tier outside 1 to 3, such as 0 or 4, gets one antidote potion with no roll.
            default -> new class_1799(ModItems.ANTIDOTE_POTION, 1);
        };
    }
}
