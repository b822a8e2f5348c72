/*
 * Maps a LeviathanEntity to its GeckoLib model, texture and animation files, built from
 * SolroVan.MOD_ID and constant paths.
 */
package com.solrovan.model;

import com.solrovan.SolroVan;
import com.solrovan.entity.tier3.LeviathanEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

@Environment(EnvType.CLIENT)
public class LeviathanModel extends GeoModel<LeviathanEntity> {
    @Override
    public class_2960 getModelResource(LeviathanEntity e) {
        // Entity state plays no part; each leviathan resolves to the same files.
        return class_2960.method_60655(SolroVan.MOD_ID, "geo/leviathan.geo.json");
    }

    @Override
    public class_2960 getTextureResource(LeviathanEntity e) {
        return class_2960.method_60655(SolroVan.MOD_ID, "textures/entity/leviathan.png");
    }

    @Override
    public class_2960 getAnimationResource(LeviathanEntity e) {
        return class_2960.method_60655(SolroVan.MOD_ID, "animations/leviathan.animation.json");
    }
}
