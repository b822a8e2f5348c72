/*
 * Gives GeckoLib the geometry, texture and animation locations for a ParasiticHound, each from
 * SolroVan.MOD_ID and a constant path.
 */
package com.solrovan.model;

import com.solrovan.SolroVan;
import com.solrovan.entity.infected.ParasiticHound;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

/**
 * Parasitic Hound model.
 */
@Environment(EnvType.CLIENT)
public class ParasiticHoundModel extends GeoModel<ParasiticHound> {
    @Override
    public class_2960 getModelResource(ParasiticHound e) {
        // The hound argument is never read, so every hound uses this geometry.
        return class_2960.method_60655(SolroVan.MOD_ID, "geo/parasitic_hound.geo.json");
    }

    @Override
    public class_2960 getTextureResource(ParasiticHound e) {
        // A single texture likewise serves all hounds.
        return class_2960.method_60655(SolroVan.MOD_ID, "textures/entity/parasitic_hound.png");
    }

    @Override
    public class_2960 getAnimationResource(ParasiticHound e) {
        // Keep this in step with the animation file's name.
        return class_2960.method_60655(SolroVan.MOD_ID, "animations/parasitic_hound.animation.json");
    }
}
