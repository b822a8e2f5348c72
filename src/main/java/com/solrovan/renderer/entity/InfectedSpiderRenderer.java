/*
 * Draws the infected spider on the client with GeckoLib, taking geometry from InfectedSpiderModel
 * and stacking an auto-glowing layer on it.
 */
package com.solrovan.renderer.entity;

import com.solrovan.entity.infected.InfectedSpider;
import com.solrovan.model.InfectedSpiderModel;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

@Environment(EnvType.CLIENT)
public class InfectedSpiderRenderer extends GeoEntityRenderer<InfectedSpider> {

    public InfectedSpiderRenderer(class_5617.class_5618 context) {
        // The layer is added once at construction and applies to every render of this entity.
        super(context, new InfectedSpiderModel());
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
