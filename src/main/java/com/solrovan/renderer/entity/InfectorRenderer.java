/*
 * Renders the infector on the client using GeckoLib and InfectorModel, adding an automatic glowing
 * layer over the base model.
 */
package com.solrovan.renderer.entity;

import com.solrovan.entity.tier2.InfectorEntity;
import com.solrovan.model.InfectorModel;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

@Environment(EnvType.CLIENT)
public class InfectorRenderer extends GeoEntityRenderer<InfectorEntity> {
    public InfectorRenderer(class_5617.class_5618 context) {
        // The constructor passes a fresh model up and attaches the glow layer once, covering all
        // later frames.
        super(context, new InfectorModel());
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
