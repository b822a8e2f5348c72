package com.solrovan.block;

import com.solrovan.block.entity.WardingTorchBlockEntity;
import com.solrovan.registry.ModBlockEntities;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * Warding Torch block - placed by the Warding Torch item.
 * Parasites within its ward radius lose their targets and flee;
 * its block entity burns it out inside corrupted chunks.
 */
public class WardingTorchBlock extends class_2248 implements class_2343 {
    public WardingTorchBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new WardingTorchBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
        if (level.field_9236) return null;
        return type == ModBlockEntities.WARDING_TORCH
                ? (lvl, pos, st, be) -> WardingTorchBlockEntity.tick(lvl, pos, st, (WardingTorchBlockEntity) be)
                : null;
    }

    /** Whether a warding torch stands within the given radius of a position. */
    public static boolean isNearWardingTorch(class_1937 level, class_2338 center, double radius) {
        int r = (int) Math.ceil(radius);
        for (int dx = -r; dx <= r; dx++)
            for (int dy = -r; dy <= r; dy++)
                for (int dz = -r; dz <= r; dz++) {
                    class_2338 pos = center.method_10069(dx, dy, dz);
                    if (pos.method_10262(center) <= radius * radius
                            && level.method_8320(pos).method_26204() instanceof WardingTorchBlock) {
                        return true;
                    }
                }
        return false;
    }
}
