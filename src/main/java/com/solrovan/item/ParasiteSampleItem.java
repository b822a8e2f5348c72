/*
 * A plain item holding a fixed tier number, which its tooltip shows along with a hint line.
 */
package com.solrovan.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

/**
 * Basic item used in research recipes. Different tiers/types of parasite samples.
 */
public class ParasiteSampleItem extends class_1792 {

    private final int tier;

    public ParasiteSampleItem(class_1792.class_1793 properties, int tier) {
        super(properties);
        this.tier = tier;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltipComponents, class_1836 tooltipFlag) {
        // The inherited tooltip lines are added first, so the two lines below follow them.
        super.method_7851(stack, context, tooltipComponents, tooltipFlag);
        String tierName = switch (tier) {
            case 1 -> "Basic";
            case 2 -> "Advanced";
            case 3 -> "Pure";
            // Only tiers 1 to 3 have names. Any other value, for example 4, shows as "Tier 4 -
            // Unknown".
            default -> "Unknown";
        };
        tooltipComponents.add(class_2561.method_43470("Tier " + tier + " - " + tierName).method_27692(class_124.field_1080));
        tooltipComponents.add(class_2561.method_43470("Used at the Research Table").method_27692(class_124.field_1064));
    }

    /**
     * Returns the tier passed to the constructor, which never changes afterwards.
     */
    public int getTier() {
        return tier;
    }
}
