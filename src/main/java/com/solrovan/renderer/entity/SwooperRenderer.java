/*
 * Renders the swooper on the client using GeckoLib and SwooperModel, adding an automatic glow
 * layer over the base pass.
 */
package com.solrovan.renderer.entity;

import com.solrovan.entity.tier1.SwooperEntity;
import com.solrovan.model.SwooperModel;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

@Environment(EnvType.CLIENT)
public class SwooperRenderer extends GeoEntityRenderer<SwooperEntity> {
    public SwooperRenderer(class_5617.class_5618 context) {
        // Each renderer owns a fresh model, and the glow layer registered here covers all of its
        // frames.
        super(context, new SwooperModel());
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
