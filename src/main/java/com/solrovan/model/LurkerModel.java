/*
 * Resolves the GeckoLib assets for a LurkerEntity to three fixed locations built from
 * SolroVan.MOD_ID.
 */
package com.solrovan.model;

import com.solrovan.SolroVan;
import com.solrovan.entity.tier1.LurkerEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

@Environment(EnvType.CLIENT)
public class LurkerModel extends GeoModel<LurkerEntity> {
    @Override
    public class_2960 getModelResource(LurkerEntity e) {
        // Does not read the entity, so all lurkers share one geometry, texture and animation set.
        return class_2960.method_60655(SolroVan.MOD_ID, "geo/lurker.geo.json");
    }

    @Override
    public class_2960 getTextureResource(LurkerEntity e) {
        return class_2960.method_60655(SolroVan.MOD_ID, "textures/entity/lurker.png");
    }

    @Override
    public class_2960 getAnimationResource(LurkerEntity e) {
        return class_2960.method_60655(SolroVan.MOD_ID, "animations/lurker.animation.json");
    }
}
