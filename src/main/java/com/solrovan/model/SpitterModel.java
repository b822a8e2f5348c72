/*
 * Returns the fixed GeckoLib resources used to render a SpitterEntity, all built from
 * SolroVan.MOD_ID and a path.
 */
package com.solrovan.model;

import com.solrovan.SolroVan;
import com.solrovan.entity.tier1.SpitterEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

@Environment(EnvType.CLIENT)
public class SpitterModel extends GeoModel<SpitterEntity> {
    @Override
    public class_2960 getModelResource(SpitterEntity e) {
        // Ignores the entity; every spitter shares these three files.
        return class_2960.method_60655(SolroVan.MOD_ID, "geo/spitter.geo.json");
    }

    @Override
    public class_2960 getTextureResource(SpitterEntity e) {
        return class_2960.method_60655(SolroVan.MOD_ID, "textures/entity/spitter.png");
    }

    @Override
    public class_2960 getAnimationResource(SpitterEntity e) {
        // The path must match the animation file.
        return class_2960.method_60655(SolroVan.MOD_ID, "animations/spitter.animation.json");
    }
}
