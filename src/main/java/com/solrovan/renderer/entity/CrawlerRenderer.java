/*
 * Renders the crawler on the client through GeckoLib, taking geometry from CrawlerModel and adding
 * GeckoLib's automatic glowing layer.
 */
package com.solrovan.renderer.entity;

import com.solrovan.entity.tier1.CrawlerEntity;
import com.solrovan.model.CrawlerModel;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

@Environment(EnvType.CLIENT)
public class CrawlerRenderer extends GeoEntityRenderer<CrawlerEntity> {
    public CrawlerRenderer(class_5617.class_5618 context) {
        // Each renderer owns its own model instance, and the glow layer is attached once here for
        // all later renders.
        super(context, new CrawlerModel());
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
