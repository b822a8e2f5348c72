/*
 * Supplies the fixed GeckoLib resources that render an InfectedSpider, each location made by
 * class_2960.method_60655 from SolroVan.MOD_ID and a path.
 */
package com.solrovan.model;

import com.solrovan.SolroVan;
import com.solrovan.entity.infected.InfectedSpider;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

/**
 * Infected Spider model.
 */
@Environment(EnvType.CLIENT)
public class InfectedSpiderModel extends GeoModel<InfectedSpider> {
    @Override
    public class_2960 getModelResource(InfectedSpider e) {
        // The spider argument is unused; all instances share this geometry.
        return class_2960.method_60655(SolroVan.MOD_ID, "geo/infected_spider.geo.json");
    }

    @Override
    public class_2960 getTextureResource(InfectedSpider e) {
        return class_2960.method_60655(SolroVan.MOD_ID, "textures/entity/infected_spider.png");
    }

    @Override
    public class_2960 getAnimationResource(InfectedSpider e) {
        // Animations come from this one file for every spider.
        return class_2960.method_60655(SolroVan.MOD_ID, "animations/infected_spider.animation.json");
    }
}
