/*
 * Renders the Broodmother on the client through GeckoLib, using BroodmotherModel for geometry and
 * adding an automatic glow layer.
 */
package com.solrovan.renderer.entity;

import com.solrovan.entity.tier2.BroodmotherEntity;
import com.solrovan.model.BroodmotherModel;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

@Environment(EnvType.CLIENT)
public class BroodmotherRenderer extends GeoEntityRenderer<BroodmotherEntity> {
    public BroodmotherRenderer(class_5617.class_5618 context) {
        // A fresh model is built for each renderer, and the layer is added once here so every
        // render of this entity includes it.
        super(context, new BroodmotherModel());
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
