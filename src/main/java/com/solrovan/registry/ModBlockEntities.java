/*
 * Registers three block entity types under the namespaced ids that SolroVan.id builds, each bound
 * to one block field from ModBlocks. Registration happens in the static initializers, so calling
 * register() only logs and triggers class initialization. Reading the ModBlocks fields also
 * initializes ModBlocks first if it has not run yet.
 */
package com.solrovan.registry;

import com.solrovan.SolroVan;
import com.solrovan.block.entity.NoiseDampenerBlockEntity;
import com.solrovan.block.entity.PurificationBeaconBlockEntity;
import com.solrovan.block.entity.WardingTorchBlockEntity;

import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_7923;

public class ModBlockEntities {
    // Types are built without a data fixer type (null).
    public static final class_2591<NoiseDampenerBlockEntity> NOISE_DAMPENER = class_2378.method_10230(
        class_7923.field_41181,
        SolroVan.id("noise_dampener"),
        class_2591.class_2592.method_20528(NoiseDampenerBlockEntity::new, ModBlocks.NOISE_DAMPENER)
            .method_11034(null));

    public static final class_2591<PurificationBeaconBlockEntity> PURIFICATION_BEACON = class_2378.method_10230(
        class_7923.field_41181,
        SolroVan.id("purification_beacon"),
        class_2591.class_2592.method_20528(PurificationBeaconBlockEntity::new, ModBlocks.PURIFICATION_BEACON)
            .method_11034(null));

    /**
     * This type is bound to WARDING_TORCH_BLOCK, whose registry name differs from this type's id
     * of warding_torch.
     */
    public static final class_2591<WardingTorchBlockEntity> WARDING_TORCH = class_2378.method_10230(
        class_7923.field_41181,
        SolroVan.id("warding_torch"),
        class_2591.class_2592.method_20528(WardingTorchBlockEntity::new, ModBlocks.WARDING_TORCH_BLOCK)
            .method_11034(null));

    /**
     * Registration already ran in the field initializers when this class was first touched. The
     * log line is the only work done here.
     */
    public static void register() {
        SolroVan.LOGGER.info("Registering block entity types");
    }
}
