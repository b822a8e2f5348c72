/*
 * Renders the lurker on the client with GeckoLib, using LurkerModel for geometry and an automatic
 * glow layer on top.
 */
package com.solrovan.renderer.entity;

import com.solrovan.entity.tier1.LurkerEntity;
import com.solrovan.model.LurkerModel;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

@Environment(EnvType.CLIENT)
public class LurkerRenderer extends GeoEntityRenderer<LurkerEntity> {
    public LurkerRenderer(class_5617.class_5618 context) {
        // Each renderer gets its own model instance, and the glow layer is attached once here.
        super(context, new LurkerModel());
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
