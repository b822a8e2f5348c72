/*
 * Draws the Hivemind on the client with GeckoLib, using HivemindModel and adding an auto-glowing
 * layer over the model.
 */
package com.solrovan.renderer.entity;

import com.solrovan.entity.tier3.HivemindEntity;
import com.solrovan.model.HivemindModel;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

@Environment(EnvType.CLIENT)
public class HivemindRenderer extends GeoEntityRenderer<HivemindEntity> {
    public HivemindRenderer(class_5617.class_5618 context) {
        // The constructor wires the model into the base renderer and registers the glow layer a
        // single time.
        super(context, new HivemindModel());
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
