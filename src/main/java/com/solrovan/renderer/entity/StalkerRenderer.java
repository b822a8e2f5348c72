/*
 * Renders the stalker on the client through GeckoLib with StalkerModel, stacking an automatic
 * glowing layer above the model.
 */
package com.solrovan.renderer.entity;

import com.solrovan.entity.tier2.StalkerEntity;
import com.solrovan.model.StalkerModel;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

@Environment(EnvType.CLIENT)
public class StalkerRenderer extends GeoEntityRenderer<StalkerEntity> {
    public StalkerRenderer(class_5617.class_5618 context) {
        // The layer is added once at construction, and every render of this entity applies it.
        super(context, new StalkerModel());
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
