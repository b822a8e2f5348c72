/*
 * Used on a block face on the server, this item registers a decoy with NoiseSystem at the
 * neighbouring position, emits an "explosion" noise there, plays a sound and uses one item.
 * PULSE_INTERVAL is public but not read here.
 */
package com.solrovan.item;

import com.solrovan.ai.noise.NoiseSystem;

import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class DecoyBlockItem extends class_1792 {

    public static final int DECOY_DURATION = 200;
    public static final int PULSE_INTERVAL = 20;

    public DecoyBlockItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 level = context.method_8045();
        // The clicked position offset toward the clicked face, so the decoy sits next to the
        // clicked block, not inside it.
        class_2338 pos = context.method_8037().method_10093(context.method_8038());

        if (!level.field_9236 && level instanceof class_3218 serverLevel) {
            // Registered with the current world time and DECOY_DURATION 200.
            NoiseSystem.registerDecoy(pos, serverLevel.method_8510(), DECOY_DURATION);
            NoiseSystem.emitNoise(serverLevel, pos, "explosion");
            level.method_8396(null, pos, class_3417.field_15152.comp_349(),
                    class_3419.field_15245, 1.5f, 0.8f);
            context.method_8041().method_7934(1);
            return class_1269.field_5812;
        }
        return class_1269.method_29236(level.field_9236);
    }
}
