/*
 * Block that emits slow-drifting corruption particles and returns a fixed resistance of 1200.
 */
package com.solrovan.block;

import com.solrovan.registry.ModParticles;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class HiveBlock extends class_2248 {
    public HiveBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        // On 20 percent of display ticks, one particle appears anywhere in the block's cube,
        // rising at 0.02 with sideways drift between -0.01 and 0.01.
        if (random.method_43057() < 0.2f) {
            double x = pos.method_10263() + random.method_43058();
            double y = pos.method_10264() + random.method_43058();
            double z = pos.method_10260() + random.method_43058();
            level.method_8406(ModParticles.CORRUPTION, x, y, z,
                    (random.method_43058() - 0.5) * 0.02, 0.02, (random.method_43058() - 0.5) * 0.02);
        }
    }

    @Override
    public float method_9520() {
        // The value is fixed here whatever the properties set; MeteorCoreBlock and
        // ReinforcedStoneBlock return the same 1200.
        return 1200.0f; // High resistance
    }
}
