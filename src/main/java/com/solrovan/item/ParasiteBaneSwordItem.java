package com.solrovan.item;

import com.solrovan.entity.base.AbstractParasite;
import com.solrovan.infection.InfectionTracker;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1834;

/**
 * Parasite Bane Sword - bonus damage against parasites.
 */
public class ParasiteBaneSwordItem extends class_1829 {

    private static final float PARASITE_DAMAGE_MULTIPLIER = 2.0f;

    public ParasiteBaneSwordItem(class_1792.class_1793 properties) {
        super(class_1834.field_22033, properties);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Check if target is a parasite
        if (target instanceof AbstractParasite || InfectionTracker.isEntityInfected(target)) {
            // Deal bonus damage (the multiplier is applied as additional damage)
            if (attacker instanceof class_1657 player) {
                // Apply extra damage on top of base
                float baseDamage = class_1834.field_22033.method_8028();
                // With a multiplier of 2.0, the bonus equals the tier value once more. A tier
                // value of 4.0 would add 4.0.
                float bonusDamage = baseDamage * (PARASITE_DAMAGE_MULTIPLIER - 1.0f);
                target.field_6008 = 0; // the main hit's hurt cooldown would swallow this smaller hit
                target.method_5643(attacker.method_48923().method_48802(player), bonusDamage);
            }
        }

        // The parent behaviour runs for every target, parasite or not.
        return super.method_7873(stack, target, attacker);
    }
}
