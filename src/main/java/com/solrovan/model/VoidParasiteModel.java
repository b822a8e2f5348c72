/*
 * Supplies GeckoLib with the asset locations for a VoidParasite, each built by
 * class_2960.method_60655 from SolroVan.MOD_ID and a fixed path.
 */
package com.solrovan.model;

import com.solrovan.SolroVan;
import com.solrovan.entity.infected.VoidParasite;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

/**
 * Void Parasite model.
 */
@Environment(EnvType.CLIENT)
public class VoidParasiteModel extends GeoModel<VoidParasite> {
    @Override
    public class_2960 getModelResource(VoidParasite e) {
        // The entity argument is unused, so every void parasite shares this geometry.
        return class_2960.method_60655(SolroVan.MOD_ID, "geo/void_parasite.geo.json");
    }

    @Override
    public class_2960 getTextureResource(VoidParasite e) {
        // One texture for all instances.
        return class_2960.method_60655(SolroVan.MOD_ID, "textures/entity/void_parasite.png");
    }

    @Override
    public class_2960 getAnimationResource(VoidParasite e) {
        // Keep this string in step with the animation file's location.
        return class_2960.method_60655(SolroVan.MOD_ID, "animations/void_parasite.animation.json");
    }
}
