/*
 * Hands GeckoLib the geometry, texture and animation locations for an InfectedSkeleton, built from
 * SolroVan.MOD_ID plus a fixed path each.
 */
package com.solrovan.model;

import com.solrovan.SolroVan;
import com.solrovan.entity.infected.InfectedSkeleton;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

/**
 * Infected Skeleton model.
 */
@Environment(EnvType.CLIENT)
public class InfectedSkeletonModel extends GeoModel<InfectedSkeleton> {
    @Override
    public class_2960 getModelResource(InfectedSkeleton e) {
        // Ignores its argument, so every infected skeleton uses this geometry.
        return class_2960.method_60655(SolroVan.MOD_ID, "geo/infected_skeleton.geo.json");
    }

    @Override
    public class_2960 getTextureResource(InfectedSkeleton e) {
        // Likewise one texture for all of them.
        return class_2960.method_60655(SolroVan.MOD_ID, "textures/entity/infected_skeleton.png");
    }

    @Override
    public class_2960 getAnimationResource(InfectedSkeleton e) {
        // Renaming the asset file requires changing this string too.
        return class_2960.method_60655(SolroVan.MOD_ID, "animations/infected_skeleton.animation.json");
    }
}
