/*
 * Block that creates a PurificationBeaconBlockEntity at its position and gives it a server-only
 * ticker that calls the entity's static tick.
 */
package com.solrovan.block;

import com.solrovan.block.entity.PurificationBeaconBlockEntity;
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

public class PurificationBeaconBlock extends class_2248 implements class_2343 {
    public PurificationBeaconBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // A new entity is made for each placed block, from its position and state.
        return new PurificationBeaconBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
        // On the client, null means no ticker, so the beacon's tick logic runs only on the server.
        if (level.field_9236) return null;
        // The lambda's cast relies on type being PURIFICATION_BEACON; any other type gets null.
        return type == ModBlockEntities.PURIFICATION_BEACON
                ? (lvl, pos, st, be) -> PurificationBeaconBlockEntity.tick(lvl, pos, st, (PurificationBeaconBlockEntity) be)
                : null;
    }
}
