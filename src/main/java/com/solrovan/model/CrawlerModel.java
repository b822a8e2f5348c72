/*
 * Tells GeckoLib which geometry, texture and animation files render a CrawlerEntity, all built
 * from SolroVan.MOD_ID.
 */
package com.solrovan.model;

import com.solrovan.SolroVan;
import com.solrovan.entity.tier1.CrawlerEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

@Environment(EnvType.CLIENT)
public class CrawlerModel extends GeoModel<CrawlerEntity> {
    @Override
    public class_2960 getModelResource(CrawlerEntity e) {
        // Ignores the entity, giving every crawler the same files.
        return class_2960.method_60655(SolroVan.MOD_ID, "geo/crawler.geo.json");
    }

    @Override
    public class_2960 getTextureResource(CrawlerEntity e) {
        return class_2960.method_60655(SolroVan.MOD_ID, "textures/entity/crawler.png");
    }

    @Override
    public class_2960 getAnimationResource(CrawlerEntity e) {
        return class_2960.method_60655(SolroVan.MOD_ID, "animations/crawler.animation.json");
    }
}
