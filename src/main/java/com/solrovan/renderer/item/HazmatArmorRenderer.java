/*
 * Client-only GeckoLib armor renderer for HazmatArmorItem; the constructor hands a new
 * HazmatArmorModel to GeoArmorRenderer, which does all the drawing.
 */
package com.solrovan.renderer.item;

import com.solrovan.item.HazmatArmorItem;
import com.solrovan.model.HazmatArmorModel;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

@Environment(EnvType.CLIENT)
public class HazmatArmorRenderer extends GeoArmorRenderer<HazmatArmorItem> {

    public HazmatArmorRenderer() {
        super(new HazmatArmorModel());
    }
}
