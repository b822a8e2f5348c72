/*
 * Renders the infected skeleton on the client through GeckoLib with InfectedSkeletonModel, and
 * adds an automatic glowing layer over the base model.
 */
package com.solrovan.renderer.entity;

import com.solrovan.entity.infected.InfectedSkeleton;
import com.solrovan.model.InfectedSkeletonModel;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

@Environment(EnvType.CLIENT)
public class InfectedSkeletonRenderer extends GeoEntityRenderer<InfectedSkeleton> {

    public InfectedSkeletonRenderer(class_5617.class_5618 context) {
        // Each renderer builds its own model, and the layer registration here covers every frame
        // this renderer draws.
        super(context, new InfectedSkeletonModel());
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
