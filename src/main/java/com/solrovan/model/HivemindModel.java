/*
 * Gives GeckoLib the fixed geometry, texture and animation locations that render a HivemindEntity,
 * each built from SolroVan.MOD_ID.
 */
package com.solrovan.model;

import com.solrovan.SolroVan;
import com.solrovan.entity.tier3.HivemindEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

@Environment(EnvType.CLIENT)
public class HivemindModel extends GeoModel<HivemindEntity> {
    @Override
    public class_2960 getModelResource(HivemindEntity e) {
        // No per-entity choice is made here: the argument is not read.
        return class_2960.method_60655(SolroVan.MOD_ID, "geo/hivemind.geo.json");
    }

    @Override
    public class_2960 getTextureResource(HivemindEntity e) {
        return class_2960.method_60655(SolroVan.MOD_ID, "textures/entity/hivemind.png");
    }

    @Override
    public class_2960 getAnimationResource(HivemindEntity e) {
        return class_2960.method_60655(SolroVan.MOD_ID, "animations/hivemind.animation.json");
    }
}
