/*
 * Returns constant geometry, texture and animation locations for an InfectedZombie so GeckoLib can
 * render it, all built from SolroVan.MOD_ID.
 */
package com.solrovan.model;

import com.solrovan.SolroVan;
import com.solrovan.entity.infected.InfectedZombie;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

/**
 * Infected Zombie model.
 */
@Environment(EnvType.CLIENT)
public class InfectedZombieModel extends GeoModel<InfectedZombie> {
    @Override
    public class_2960 getModelResource(InfectedZombie e) {
        // No branching on the entity: every infected zombie gets this geometry.
        return class_2960.method_60655(SolroVan.MOD_ID, "geo/infected_zombie.geo.json");
    }

    @Override
    public class_2960 getTextureResource(InfectedZombie e) {
        // One texture for all instances as well.
        return class_2960.method_60655(SolroVan.MOD_ID, "textures/entity/infected_zombie.png");
    }

    @Override
    public class_2960 getAnimationResource(InfectedZombie e) {
        // Must match the animation file's path exactly.
        return class_2960.method_60655(SolroVan.MOD_ID, "animations/infected_zombie.animation.json");
    }
}
