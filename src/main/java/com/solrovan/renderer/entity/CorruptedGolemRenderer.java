/*
 * Renders the corrupted golem on the client with GeckoLib from CorruptedGolemModel, with an
 * automatic glow layer stacked on the base pass.
 */
package com.solrovan.renderer.entity;

import com.solrovan.entity.infected.CorruptedGolem;
import com.solrovan.model.CorruptedGolemModel;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

@Environment(EnvType.CLIENT)
public class CorruptedGolemRenderer extends GeoEntityRenderer<CorruptedGolem> {

    public CorruptedGolemRenderer(class_5617.class_5618 context) {
        // The layer is registered once at construction, so it applies to every frame this renderer
        // draws.
        super(context, new CorruptedGolemModel());
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
