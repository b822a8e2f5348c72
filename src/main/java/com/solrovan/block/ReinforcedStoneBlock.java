/*
 * Plain block whose only change is a fixed resistance of 1200, the same value as HiveBlock and
 * MeteorCoreBlock.
 */
package com.solrovan.block;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

public class ReinforcedStoneBlock extends class_2248 {
    public ReinforcedStoneBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    public float method_9520() {
        return 1200.0f;
    }
}
