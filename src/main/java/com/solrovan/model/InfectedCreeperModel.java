/*
 * Answers GeckoLib's three resource queries for an InfectedCreeper with constant locations built
 * from SolroVan.MOD_ID.
 */
package com.solrovan.model;

import com.solrovan.SolroVan;
import com.solrovan.entity.infected.InfectedCreeper;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

/**
 * Infected Creeper model.
 */
@Environment(EnvType.CLIENT)
public class InfectedCreeperModel extends GeoModel<InfectedCreeper> {
    @Override
    public class_2960 getModelResource(InfectedCreeper e) {
        // The entity is not consulted, so all infected creepers share this geometry.
        return class_2960.method_60655(SolroVan.MOD_ID, "geo/infected_creeper.geo.json");
    }

    @Override
    public class_2960 getTextureResource(InfectedCreeper e) {
        // The texture is fixed too; no per-state swap happens here.
        return class_2960.method_60655(SolroVan.MOD_ID, "textures/entity/infected_creeper.png");
    }

    @Override
    public class_2960 getAnimationResource(InfectedCreeper e) {
        // Returns the same animation file for every instance.
        return class_2960.method_60655(SolroVan.MOD_ID, "animations/infected_creeper.animation.json");
    }
}
