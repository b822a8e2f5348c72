/*
 * Renders the parasitic hound on the client through GeckoLib, using ParasiticHoundModel and adding
 * an automatic glowing layer over it.
 */
package com.solrovan.renderer.entity;

import com.solrovan.entity.infected.ParasiticHound;
import com.solrovan.model.ParasiticHoundModel;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

@Environment(EnvType.CLIENT)
public class ParasiticHoundRenderer extends GeoEntityRenderer<ParasiticHound> {
    public ParasiticHoundRenderer(class_5617.class_5618 context) {
        // The model is built per renderer, and the glow layer is registered once here for every
        // later frame.
        super(context, new ParasiticHoundModel());
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
