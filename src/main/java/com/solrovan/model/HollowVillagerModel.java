/*
 * Resolves the GeckoLib assets for a HollowVillager: one geometry, one texture and one animation
 * file, each from SolroVan.MOD_ID and a fixed path.
 */
package com.solrovan.model;

import com.solrovan.SolroVan;
import com.solrovan.entity.infected.HollowVillager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

/**
 * Hollow Villager model.
 */
@Environment(EnvType.CLIENT)
public class HollowVillagerModel extends GeoModel<HollowVillager> {
    @Override
    public class_2960 getModelResource(HollowVillager e) {
        // The entity argument goes unused, so every hollow villager gets the same geometry and
        // texture.
        return class_2960.method_60655(SolroVan.MOD_ID, "geo/hollow_villager.geo.json");
    }

    @Override
    public class_2960 getTextureResource(HollowVillager e) {
        return class_2960.method_60655(SolroVan.MOD_ID, "textures/entity/hollow_villager.png");
    }

    @Override
    public class_2960 getAnimationResource(HollowVillager e) {
        // This path must match the animation file's real location.
        return class_2960.method_60655(SolroVan.MOD_ID, "animations/hollow_villager.animation.json");
    }
}
