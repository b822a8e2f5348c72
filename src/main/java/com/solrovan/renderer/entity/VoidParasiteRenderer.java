/*
 * Draws the void parasite on the client through GeckoLib, taking geometry from VoidParasiteModel
 * and adding an auto-glowing layer.
 */
package com.solrovan.renderer.entity;

import com.solrovan.entity.infected.VoidParasite;
import com.solrovan.model.VoidParasiteModel;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

@Environment(EnvType.CLIENT)
public class VoidParasiteRenderer extends GeoEntityRenderer<VoidParasite> {

    public VoidParasiteRenderer(class_5617.class_5618 context) {
        // The layer is registered a single time during construction, so it applies to every frame
        // this renderer draws.
        super(context, new VoidParasiteModel());
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
