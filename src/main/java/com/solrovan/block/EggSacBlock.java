/*
 * Block that, in method_9576 on the server, spawns one to three crawlers at its centre, then hands
 * off to the superclass.
 */
package com.solrovan.block;

import com.solrovan.entity.tier1.CrawlerEntity;
import com.solrovan.registry.ModEntities;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;

public class EggSacBlock extends class_2248 {
    public EggSacBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    public class_2680 method_9576(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        if (!level.field_9236 && level instanceof class_3218 serverLevel) {
            // method_43048(3) yields 0 to 2, so count is 1 to 3.
            int count = 1 + serverLevel.field_9229.method_43048(3);
            for (int i = 0; i < count; i++) {
                CrawlerEntity crawler = ModEntities.CRAWLER.method_5883(serverLevel);
                // method_5883 can return null; a null crawler is skipped, so fewer than count may
                // appear.
                if (crawler != null) {
                    // Each crawler is centred on the block in x and z, placed at the block's y,
                    // and given a random yaw from 0 to 360 and pitch 0.
                    crawler.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5,
                            serverLevel.field_9229.method_43057() * 360, 0);
                    serverLevel.method_8649(crawler);
                }
            }
        }
        // The superclass is called last on both sides, and its returned state is passed through.
        return super.method_9576(level, pos, state, player);
    }
}
