/*
 * Tells GeckoLib where the geometry, texture and animation for a StalkerEntity live, each built
 * from SolroVan.MOD_ID.
 */
package com.solrovan.model;

import com.solrovan.SolroVan;
import com.solrovan.entity.tier2.StalkerEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

@Environment(EnvType.CLIENT)
public class StalkerModel extends GeoModel<StalkerEntity> {
    @Override
    public class_2960 getModelResource(StalkerEntity e) {
        // The entity is not consulted, so all stalkers render identically.
        return class_2960.method_60655(SolroVan.MOD_ID, "geo/stalker.geo.json");
    }

    @Override
    public class_2960 getTextureResource(StalkerEntity e) {
        // One texture for all stalkers.
        return class_2960.method_60655(SolroVan.MOD_ID, "textures/entity/stalker.png");
    }

    @Override
    public class_2960 getAnimationResource(StalkerEntity e) {
        return class_2960.method_60655(SolroVan.MOD_ID, "animations/stalker.animation.json");
    }
}
