/*
 * Declares six particle types from FabricParticleTypes.simple() and registers them in
 * class_7923.field_41180 under SolroVan.id names when register() is called.
 */
package com.solrovan.registry;

import com.solrovan.SolroVan;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_7923;

public class ModParticles {

    /**
     * Unlike the item and sound classes, creating these fields registers nothing; that happens
     * only in register() below.
     */
    public static final class_2400 SPORE = FabricParticleTypes.simple();
    public static final class_2400 CORRUPTION = FabricParticleTypes.simple();
    public static final class_2400 ACID_SPLASH = FabricParticleTypes.simple();
    public static final class_2400 INFECTION = FabricParticleTypes.simple();
    public static final class_2400 METEOR_FIRE = FabricParticleTypes.simple();
    public static final class_2400 METEOR_TRAIL = FabricParticleTypes.simple();

    /**
     * Each call registers all six fields under the same ids again. The id strings here are the
     * only place each field gets its name.
     */
    public static void register() {
        class_2378.method_10230(class_7923.field_41180, SolroVan.id("spore"), SPORE);
        class_2378.method_10230(class_7923.field_41180, SolroVan.id("corruption"), CORRUPTION);
        class_2378.method_10230(class_7923.field_41180, SolroVan.id("acid_splash"), ACID_SPLASH);
        class_2378.method_10230(class_7923.field_41180, SolroVan.id("infection"), INFECTION);
        class_2378.method_10230(class_7923.field_41180, SolroVan.id("meteor_fire"), METEOR_FIRE);
        class_2378.method_10230(class_7923.field_41180, SolroVan.id("meteor_trail"), METEOR_TRAIL);

        SolroVan.LOGGER.info("Registering particle types");
    }
}
