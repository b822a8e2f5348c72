/*
 * Supplies GeckoLib with the geometry, texture and animation locations used to render a
 * BroodmotherEntity.
 */
package com.solrovan.model;

import com.solrovan.SolroVan;
import com.solrovan.entity.tier2.BroodmotherEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

@Environment(EnvType.CLIENT)
public class BroodmotherModel extends GeoModel<BroodmotherEntity> {
    @Override
    public class_2960 getModelResource(BroodmotherEntity e) {
        // The entity argument is unused, so every Broodmother shares these files.
        return class_2960.method_60655(SolroVan.MOD_ID, "geo/broodmother.geo.json");
    }

    @Override
    public class_2960 getTextureResource(BroodmotherEntity e) {
        return class_2960.method_60655(SolroVan.MOD_ID, "textures/entity/broodmother.png");
    }

    @Override
    public class_2960 getAnimationResource(BroodmotherEntity e) {
        return class_2960.method_60655(SolroVan.MOD_ID, "animations/broodmother.animation.json");
    }
}
