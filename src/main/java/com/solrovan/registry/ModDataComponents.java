/*
 * Registers one data component holding a Boolean under scanner_active, serialized with Codec.BOOL,
 * as the class initializes. register() only logs; calling it forces that initialization.
 */
package com.solrovan.registry;

import com.mojang.serialization.Codec;
import com.solrovan.SolroVan;

import net.minecraft.class_2378;
import net.minecraft.class_7923;
import net.minecraft.class_9331;

public class ModDataComponents {
    public static final class_9331<Boolean> SCANNER_ACTIVE = class_2378.method_10230(
        class_7923.field_49658,
        SolroVan.id("scanner_active"),
        class_9331.<Boolean>method_57873()
            .method_57881(Codec.BOOL)
            .method_57880());

    public static void register() {
        SolroVan.LOGGER.info("Registering data components");
    }
}
