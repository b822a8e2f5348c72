/*
 * Renders the hollow villager on the client through GeckoLib from HollowVillagerModel, adding an
 * automatic glow layer above the base model.
 */
package com.solrovan.renderer.entity;

import com.solrovan.entity.infected.HollowVillager;
import com.solrovan.model.HollowVillagerModel;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

@Environment(EnvType.CLIENT)
public class HollowVillagerRenderer extends GeoEntityRenderer<HollowVillager> {

    public HollowVillagerRenderer(class_5617.class_5618 context) {
        // The model is created per renderer, and the layer is added once so every frame of this
        // entity gets it.
        super(context, new HollowVillagerModel());
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
