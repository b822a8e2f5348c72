/*
 * Renders the infected creeper on the client using GeckoLib and InfectedCreeperModel, with
 * GeckoLib's auto-glowing layer added on top.
 */
package com.solrovan.renderer.entity;

import com.solrovan.entity.infected.InfectedCreeper;
import com.solrovan.model.InfectedCreeperModel;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

@Environment(EnvType.CLIENT)
public class InfectedCreeperRenderer extends GeoEntityRenderer<InfectedCreeper> {

    public InfectedCreeperRenderer(class_5617.class_5618 context) {
        // The base renderer receives a new model instance here, and the glow layer is attached
        // exactly once.
        super(context, new InfectedCreeperModel());
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
