/*
 * Renders the infected zombie on the client through GeckoLib from InfectedZombieModel, with
 * GeckoLib's automatic glow layer on top.
 */
package com.solrovan.renderer.entity;

import com.solrovan.entity.infected.InfectedZombie;
import com.solrovan.model.InfectedZombieModel;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

@Environment(EnvType.CLIENT)
public class InfectedZombieRenderer extends GeoEntityRenderer<InfectedZombie> {

    public InfectedZombieRenderer(class_5617.class_5618 context) {
        // The model instance belongs to this renderer, and the glow layer is registered a single
        // time here.
        super(context, new InfectedZombieModel());
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
