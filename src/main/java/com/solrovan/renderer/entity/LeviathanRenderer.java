/*
 * Draws the Leviathan on the client through GeckoLib with LeviathanModel, adding GeckoLib's
 * automatic glowing layer above the model.
 */
package com.solrovan.renderer.entity;

import com.solrovan.entity.tier3.LeviathanEntity;
import com.solrovan.model.LeviathanModel;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

@Environment(EnvType.CLIENT)
public class LeviathanRenderer extends GeoEntityRenderer<LeviathanEntity> {
    public LeviathanRenderer(class_5617.class_5618 context) {
        // The layer registered here applies to every render of this entity, and the model is built
        // per renderer.
        super(context, new LeviathanModel());
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
