/*
 * Supplies GeckoLib with fixed asset locations for MeteorProjectile, showing that projectiles, not
 * only mobs, are rendered through GeoModel here.
 */
package com.solrovan.model;

import com.solrovan.SolroVan;
import com.solrovan.entity.projectile.MeteorProjectile;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

@Environment(EnvType.CLIENT)
public class MeteorProjectileModel extends GeoModel<MeteorProjectile> {

    @Override
    public class_2960 getModelResource(MeteorProjectile animatable) {
        // The projectile argument is unused; every meteor shares these files.
        return class_2960.method_60655(SolroVan.MOD_ID, "geo/meteor_projectile.geo.json");
    }

    @Override
    public class_2960 getTextureResource(MeteorProjectile animatable) {
        return class_2960.method_60655(SolroVan.MOD_ID, "textures/entity/meteor_projectile.png");
    }

    @Override
    public class_2960 getAnimationResource(MeteorProjectile animatable) {
        // Must match the real animation file's location.
        return class_2960.method_60655(SolroVan.MOD_ID, "animations/meteor_projectile.animation.json");
    }
}
