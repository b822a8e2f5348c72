package com.solrovan.item;

import com.solrovan.block.WardingTorchBlock;
import com.solrovan.registry.ModBlocks;

import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Warding Torch - places a block that creates a warded area.
 * The ward reaches 8 blocks around the torch.
 */
public class WardingTorchItem extends class_1792 {

    public static final double WARD_RADIUS = 8.0;

    public WardingTorchItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 level = context.method_8045();
        // The target is the block next to the clicked face, not the clicked block itself.
        class_2338 pos = context.method_8037().method_10093(context.method_8038());

        // Only place into air
        if (!level.method_22347(pos)) {
            // If that block is not air, nothing is placed or consumed.
            return class_1269.field_5811;
        }

        // The client returns the same result without placing, so both sides report success.
        if (!level.field_9236) {
            // Place the warding torch block
            level.method_8652(pos, ModBlocks.WARDING_TORCH_BLOCK.method_9564(), 3);

            // Play placement sound
            level.method_8396(null, pos, class_3417.field_14718, class_3419.field_15245, 1.0f, 1.0f);

            // Consume item
            context.method_8041().method_7934(1);
        }

        return class_1269.field_5812;
    }

    /**
     * Check if a position is within range of any warding torch.
     * Used to stop parasites from targeting near torches.
     */
    public static boolean isInWardedArea(class_1937 level, class_2338 entityPos) {
        // The ward reach is the same 8.0 for every caller.
        return WardingTorchBlock.isNearWardingTorch(level, entityPos, WARD_RADIUS);
    }
}
