/*
 * Block that, on the server, damages and infects living entities touching it, removes itself when
 * it gets a random tick, and shows splash particles on display ticks.
 */
package com.solrovan.block;

import com.solrovan.infection.EntityInfectionData;
import com.solrovan.infection.InfectionTracker;
import com.solrovan.item.HazmatArmorItem;
import com.solrovan.registry.ModAttachments;
import com.solrovan.registry.ModParticles;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class AcidPoolBlock extends class_2248 {
    public AcidPoolBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    public void method_9548(class_2680 state, class_1937 level, class_2338 pos, class_1297 entity) {
        // Only living entities on the server side (field_9236 false) are affected; other entities
        // and client calls do nothing.
        if (entity instanceof class_1309 living && !level.field_9236) {
            // The 2.0 damage is applied on every call, before the infection check and whether or
            // not the entity can be infected.
            living.method_5643(level.method_48963().method_48831(), 2.0f);

            if (InfectionTracker.canReceiveInfection(living)) {
                int infectionAmount = 50;
                if (living instanceof class_1657 p && HazmatArmorItem.isWearingFullSet(p)) {
                    // A full hazmat set cuts the base 50 to 20 percent: 50 * 0.2 = 10.0, which the
                    // int cast leaves as 10.
                    infectionAmount = (int) (infectionAmount * 0.2f);
                }
                EntityInfectionData data = living.getAttachedOrCreate(ModAttachments.ENTITY_INFECTION);
                data.addInfection(infectionAmount);
                // The changed data is stored back with setAttached, as ParasitesAPI.addInfection
                // does.
                living.setAttached(ModAttachments.ENTITY_INFECTION, data);
            }
        }
    }

    @Override
    public void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        // Acid eats itself
        level.method_8650(pos, false);
    }

    @Override
    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        // Half of the display ticks emit one particle at a random x and z across the block, 0.1
        // above its base, moving up at 0.04.
        if (random.method_43057() < 0.5f) {
            double x = pos.method_10263() + random.method_43058();
            double y = pos.method_10264() + 0.1;
            double z = pos.method_10260() + random.method_43058();
            level.method_8406(ModParticles.ACID_SPLASH, x, y, z, 0, 0.04, 0);
        }
    }
}
