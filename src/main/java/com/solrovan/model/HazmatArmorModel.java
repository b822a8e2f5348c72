/*
 * Points GeckoLib at the assets for rendering HazmatArmorItem, an item rather than an entity, with
 * every location built by SolroVan.id from a bare path.
 */
package com.solrovan.model;

import com.solrovan.SolroVan;
import com.solrovan.item.HazmatArmorItem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

/**
 * Model for the Hazmat Armor.
 * Loads geometry from geo/hazmat_armor.geo.json,
 * texture from textures/armor/hazmat_armor.png,
 * and animations from animations/hazmat_armor.animation.json.
 */
@Environment(EnvType.CLIENT)
public class HazmatArmorModel extends GeoModel<HazmatArmorItem> {
    @Override
    public class_2960 getModelResource(HazmatArmorItem animatable) {
        // Unlike the entity models, which call class_2960.method_60655 with SolroVan.MOD_ID
        // directly, these go through SolroVan.id.
        return SolroVan.id("geo/hazmat_armor.geo.json");
    }

    @Override
    public class_2960 getTextureResource(HazmatArmorItem animatable) {
        // The texture sits under textures/armor instead of textures/entity.
        return SolroVan.id("textures/armor/hazmat_armor.png");
    }

    @Override
    public class_2960 getAnimationResource(HazmatArmorItem animatable) {
        return SolroVan.id("animations/hazmat_armor.animation.json");
    }
}
