/*
 * An armor item backed by a registered material, with GeckoLib animation and renderer hooks.
 * registerMaterial must run before any instance is built, because the constructor passes the
 * static HAZMAT_MATERIAL, which stays null until then. isWearingFullSet checks four equipment
 * slots. The renderer comes from a static factory that other code can assign; while the factory is
 * null, createGeoRenderer does nothing.
 */
package com.solrovan.item;

import com.solrovan.SolroVan;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_2378;
import net.minecraft.class_3417;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class HazmatArmorItem extends class_1738 implements GeoItem {

    /**
     * GeckoLib animation cache for this item, handed out by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Read on each createGeoRenderer call; it stays null unless other code assigns it.
     */
    public static Consumer<Consumer<GeoRenderProvider>>
            clientRendererFactory = null;

    /**
     * Null until registerMaterial runs, and every constructor call reads it.
     */
    public static class_6880<class_1741> HAZMAT_MATERIAL;

    public static void registerMaterial() {
        // Registers the material under the id hazmat and keeps the returned holder. The per-type
        // values are 2, 5, 4 and 2, followed by 15, a sound, a repair ingredient supplier, one
        // layer with the same id and two zero floats.
        HAZMAT_MATERIAL = class_2378.method_47985(
                class_7923.field_48976,
                SolroVan.id("hazmat"),
                new class_1741(
                        new EnumMap<>(Map.of(
                                class_1738.class_8051.field_41934, 2, class_1738.class_8051.field_41935, 5,
                                class_1738.class_8051.field_41936, 4, class_1738.class_8051.field_41937, 2
                        )),
                        15,
                        class_3417.field_14581,
                        () -> class_1856.method_8091(class_1802.field_8620),
                        List.of(new class_1741.class_9196(SolroVan.id("hazmat"))),
                        0.0f, 0.0f
                )
        );
    }

    public HazmatArmorItem(class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(HAZMAT_MATERIAL, type, settings);
    }

    /**
     * Returns false at the first of the four slots whose item is not a HazmatArmorItem, so an
     * empty slot also fails and all four must match.
     */
    public static boolean isWearingFullSet(class_1657 player) {
        for (class_1304 slot : new class_1304[]{
                class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166}) {
            class_1799 stack = player.method_6118(slot);
            if (!(stack.method_7909() instanceof HazmatArmorItem)) return false;
        }
        return true;
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        // With no factory set, no renderer provider is given to the consumer.
        if (clientRendererFactory != null) clientRendererFactory.accept(consumer);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A single controller named idle, with a transition time of 0, that loops
        // animation.hazmat_armor.idle for every state.
        controllers.add(new AnimationController<>(this, "idle", 0,
                state -> state.setAndContinue(
                        RawAnimation.begin().thenLoop("animation.hazmat_armor.idle")
                )));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
