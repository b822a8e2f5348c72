/*
 * Maps a CorruptedGolem to its GeckoLib assets, each location built by passing SolroVan.MOD_ID and
 * a fixed path to class_2960.method_60655.
 */
package com.solrovan.model;

import com.solrovan.SolroVan;
import com.solrovan.entity.infected.CorruptedGolem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

/**
 * Model for the Corrupted Golem.
 * Loads geometry from geo/corrupted_golem.geo.json,
 * texture from textures/entity/corrupted_golem.png,
 * and animations from animations/corrupted_golem.animation.json.
 */
@Environment(EnvType.CLIENT)
public class CorruptedGolemModel extends GeoModel<CorruptedGolem> {
    @Override
    public class_2960 getModelResource(CorruptedGolem entity) {
        // The entity parameter is never read, so all golems share one geometry regardless of their
        // state.
        return class_2960.method_60655(SolroVan.MOD_ID, "geo/corrupted_golem.geo.json");
    }

    @Override
    public class_2960 getTextureResource(CorruptedGolem entity) {
        // Same for the texture: one image for every golem.
        return class_2960.method_60655(SolroVan.MOD_ID, "textures/entity/corrupted_golem.png");
    }

    @Override
    public class_2960 getAnimationResource(CorruptedGolem entity) {
        // Path strings must match the asset files exactly.
        return class_2960.method_60655(SolroVan.MOD_ID, "animations/corrupted_golem.animation.json");
    }
}
