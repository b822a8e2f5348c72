/*
 * Block with a boolean ACTIVE state that defaults to true. While active, it emits three corruption
 * particles per display tick around its centre. Its resistance is fixed at 1200.
 */
package com.solrovan.block;

import com.solrovan.registry.ModParticles;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class MeteorCoreBlock extends class_2248 {
    public static final class_2746 ACTIVE =
            class_2746.method_11825("active");

    public MeteorCoreBlock(class_4970.class_2251 properties) {
        super(properties);
        // ACTIVE starts true, so a fresh core emits particles until its state is changed
        // elsewhere.
        this.method_9590(this.field_10647.method_11664().method_11657(ACTIVE, true));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // ACTIVE must be registered here before the constructor's default state can set it.
        builder.method_11667(ACTIVE);
    }

    @Override
    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        // An inactive core emits nothing.
        if (!state.method_11654(ACTIVE)) return;
        for (int i = 0; i < 3; i++) {
            // (random - 0.5) * 2 spans -1 to 1, so each axis lands within one block of the centre,
            // from pos - 0.5 to pos + 1.5.
            double x = pos.method_10263() + 0.5 + (random.method_43058() - 0.5) * 2;
            double y = pos.method_10264() + 0.5 + (random.method_43058() - 0.5) * 2;
            double z = pos.method_10260() + 0.5 + (random.method_43058() - 0.5) * 2;
            level.method_8406(ModParticles.CORRUPTION, x, y, z, 0, 0.05, 0);
        }
    }

    @Override
    public float method_9520() {
        return 1200.0f;
    }
}
