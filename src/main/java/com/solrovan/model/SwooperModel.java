/*
 * Resolves the GeckoLib geometry, texture and animation for a SwooperEntity to fixed locations
 * built from SolroVan.MOD_ID.
 */
package com.solrovan.model;

import com.solrovan.SolroVan;
import com.solrovan.entity.tier1.SwooperEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

@Environment(EnvType.CLIENT)
public class SwooperModel extends GeoModel<SwooperEntity> {
    @Override
    public class_2960 getModelResource(SwooperEntity e) {
        // No per-instance choice: the argument goes unused.
        return class_2960.method_60655(SolroVan.MOD_ID, "geo/swooper.geo.json");
    }

    @Override
    public class_2960 getTextureResource(SwooperEntity e) {
        return class_2960.method_60655(SolroVan.MOD_ID, "textures/entity/swooper.png");
    }

    @Override
    public class_2960 getAnimationResource(SwooperEntity e) {
        // Must match the animation file's actual path.
        return class_2960.method_60655(SolroVan.MOD_ID, "animations/swooper.animation.json");
    }
}
