/*
 * Draws the spitter on the client with GeckoLib from SpitterModel, plus GeckoLib's automatic glow
 * layer on top.
 */
package com.solrovan.renderer.entity;

import com.solrovan.entity.tier1.SpitterEntity;
import com.solrovan.model.SpitterModel;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

@Environment(EnvType.CLIENT)
public class SpitterRenderer extends GeoEntityRenderer<SpitterEntity> {
    public SpitterRenderer(class_5617.class_5618 context) {
        // The constructor hands a new model to the base renderer and attaches the glow layer a
        // single time.
        super(context, new SpitterModel());
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
