/*
 * Gives GeckoLib the geometry, texture and animation locations for an InfectorEntity, each a fixed
 * path paired with SolroVan.MOD_ID.
 */
package com.solrovan.model;

import com.solrovan.SolroVan;
import com.solrovan.entity.tier2.InfectorEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

@Environment(EnvType.CLIENT)
public class InfectorModel extends GeoModel<InfectorEntity> {
    @Override
    public class_2960 getModelResource(InfectorEntity e) {
        // The argument is ignored; all infectors share these files.
        return class_2960.method_60655(SolroVan.MOD_ID, "geo/infector.geo.json");
    }

    @Override
    public class_2960 getTextureResource(InfectorEntity e) {
        return class_2960.method_60655(SolroVan.MOD_ID, "textures/entity/infector.png");
    }

    @Override
    public class_2960 getAnimationResource(InfectorEntity e) {
        return class_2960.method_60655(SolroVan.MOD_ID, "animations/infector.animation.json");
    }
}
