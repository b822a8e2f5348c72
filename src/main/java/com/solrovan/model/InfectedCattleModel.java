/*
 * Returns the GeckoLib asset locations for InfectedCattle, passing SolroVan.MOD_ID and a constant
 * path to class_2960.method_60655 for each.
 */
package com.solrovan.model;

import com.solrovan.SolroVan;
import com.solrovan.entity.infected.InfectedCattle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

/**
 * Infected Cattle model.
 */
@Environment(EnvType.CLIENT)
public class InfectedCattleModel extends GeoModel<InfectedCattle> {
    @Override
    public class_2960 getModelResource(InfectedCattle e) {
        // Same result for any animal, since the parameter is never read.
        return class_2960.method_60655(SolroVan.MOD_ID, "geo/infected_cattle.geo.json");
    }

    @Override
    public class_2960 getTextureResource(InfectedCattle e) {
        // One texture serves every instance; no variant is chosen.
        return class_2960.method_60655(SolroVan.MOD_ID, "textures/entity/infected_cattle.png");
    }

    @Override
    public class_2960 getAnimationResource(InfectedCattle e) {
        return class_2960.method_60655(SolroVan.MOD_ID, "animations/infected_cattle.animation.json");
    }
}
