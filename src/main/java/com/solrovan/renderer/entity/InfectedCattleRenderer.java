/*
 * Draws infected cattle on the client via GeckoLib, with geometry from InfectedCattleModel and an
 * automatic glowing layer added on top.
 */
package com.solrovan.renderer.entity;

import com.solrovan.entity.infected.InfectedCattle;
import com.solrovan.model.InfectedCattleModel;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

@Environment(EnvType.CLIENT)
public class InfectedCattleRenderer extends GeoEntityRenderer<InfectedCattle> {

    public InfectedCattleRenderer(class_5617.class_5618 context) {
        // The layer is registered once during construction, so each later render of this entity
        // applies it.
        super(context, new InfectedCattleModel());
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
