/*
 * Registers three status effects in class_7923.field_41174 through method_47985, and keeps the
 * returned class_6880 values rather than the class_1291 objects. register() only logs and forces
 * initialization.
 */
package com.solrovan.registry;

import com.solrovan.SolroVan;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_2378;
import net.minecraft.class_4081;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class ModStatusEffects {

    public static final class_6880<class_1291> PARASITIC_INFECTION = class_2378.method_47985(
            class_7923.field_41174,
            SolroVan.id("parasitic_infection"),
            new class_1291(class_4081.field_18272, 0x4B0082) {});

    public static final class_6880<class_1291> IMMUNITY = class_2378.method_47985(
            class_7923.field_41174,
            SolroVan.id("immunity"),
            new class_1291(class_4081.field_18271, 0xFF88) {});

    public static final class_6880<class_1291> SPORE_SICKNESS = class_2378.method_47985(
            class_7923.field_41174,
            SolroVan.id("spore_sickness"),
            new class_1291(class_4081.field_18272, 0x8B4513) {
                // Lets the tick action run only when the duration is a multiple of 40. Over
                // durations 200 down to 1, it passes at 200, 160, 120, 80 and 40, five times, and
                // the check also holds for 0.
                @Override
                public boolean method_5552(int duration, int amplifier) {
                    return duration % 40 == 0;
                }

                @Override
                public boolean method_5572(class_1309 entity, int amplifier) {
                    // Deals a fixed 0.5f through method_5643 on each run, ignoring amplifier, and
                    // always returns true.
                    entity.method_5643(entity.method_48923().method_48831(), 0.5f);
                    return true;
                }
            });

    public static void register() {
        SolroVan.LOGGER.info("Registering status effects");
    }
}
