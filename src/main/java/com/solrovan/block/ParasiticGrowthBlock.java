/*
 * Block that shows spore particles above itself. On the server, it slows living entities that
 * touch it in method_9591 and gives them spore sickness if they lack it.
 */
package com.solrovan.block;

import com.solrovan.registry.ModParticles;
import com.solrovan.registry.ModStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class ParasiticGrowthBlock extends class_2248 {
    public ParasiticGrowthBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        // On 40 percent of display ticks, one spore particle appears 0.8 to 1.2 above the block's
        // base, rising at 0.02.
        if (random.method_43057() < 0.4f) {
            double x = pos.method_10263() + random.method_43058();
            double y = pos.method_10264() + 0.8 + random.method_43058() * 0.4;
            double z = pos.method_10260() + random.method_43058();
            level.method_8406(ModParticles.SPORE, x, y, z, 0, 0.02, 0);
        }
    }

    @Override
    public void method_9591(class_1937 level, class_2338 pos, class_2680 state, class_1297 entity) {
        if (entity instanceof class_1309 living && !level.field_9236) {
            // Sticky — slow movement
            living.method_18799(living.method_18798().method_18805(0.6, 1.0, 0.6));

            // Apply spore sickness if not already present
            if (!living.method_6059(ModStatusEffects.SPORE_SICKNESS)) {
                // The effect lasts 200 ticks at amplifier 0. It is added only when absent, so
                // continued contact does not reset the duration.
                living.method_6092(new class_1293(
                        ModStatusEffects.SPORE_SICKNESS, 200, 0));
            }
        }
        // The superclass is called for every entity on both sides, after the custom handling.
        super.method_9591(level, pos, state, entity);
    }
}
