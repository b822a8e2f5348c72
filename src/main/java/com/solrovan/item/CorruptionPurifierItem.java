/*
 * Used on an active MeteorCoreBlock, this item sets the block's ACTIVE property to false and has
 * CorruptionManager deactivate that meteor. On the server the state change, the manager call and
 * the sound happen even without a player. The message, the durability cost and the cooldown need a
 * non-null player. Any other block, or an inactive core, returns field_5811 with no effect.
 */
package com.solrovan.item;

import com.solrovan.block.MeteorCoreBlock;
import com.solrovan.corruption.CorruptionManager;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class CorruptionPurifierItem extends class_1792 {

    private static final int COOLDOWN_TICKS = 600;

    public CorruptionPurifierItem(class_1792.class_1793 settings) {
        // method_7895(3) is applied to the passed settings here, so each instance gets it whatever
        // the caller supplied.
        super(settings.method_7895(3));
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 level = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2680 state = level.method_8320(pos);

        // Non-core blocks and cores that are already inactive are rejected before any side effect.
        if (!(state.method_26204() instanceof MeteorCoreBlock) || !state.method_11654(MeteorCoreBlock.ACTIVE)) {
            return class_1269.field_5811;
        }

        if (!level.field_9236 && level instanceof class_3218 serverLevel) {
            class_1657 player = context.method_8036();
            class_1799 stack = context.method_8041();
            // The block state changes before deactivateMeteor runs, so the core already reads
            // inactive when the manager is called.
            level.method_8652(pos, state.method_11657(MeteorCoreBlock.ACTIVE, false), 3);
            CorruptionManager.deactivateMeteor(serverLevel, pos);
            level.method_8396(null, pos, class_3417.field_14931, class_3419.field_15245, 1.0f, 1.0f);
            if (player != null) {
                player.method_43496(
                        class_2561.method_43470("The meteor core goes dark...")
                                .method_27692(class_124.field_1064));
                // The slot for the durability cost follows the hand used: field_5808 maps to
                // field_6173, the other hand to field_6171.
                stack.method_7970(1, player, context.method_20287() == class_1268.field_5808
                        ? class_1304.field_6173 : class_1304.field_6171);
                // Puts this item on a 600-tick cooldown for the player.
                player.method_7357().method_7906(this, COOLDOWN_TICKS);
            }
            return class_1269.field_5812;
        }
        // Reached when field_9236 is true or the level is not a class_3218; method_29236 takes
        // that same flag.
        return class_1269.method_29236(level.field_9236);
    }
}
