/*
 * Builds every block of the mod and registers each one through the private register helper as its
 * static field initializes. Java runs these initializers top to bottom, so registration order
 * follows field order. Each block's settings chain starts either from method_9630 with an existing
 * class_2246 entry or from method_9637 with none, and then overrides chosen properties. The public
 * register() only logs; calling it loads the class and so performs all registrations.
 * ModBlockEntities reads three of these fields, so their names must stay in step with it.
 */
package com.solrovan.registry;

import com.solrovan.SolroVan;
import com.solrovan.block.AcidPoolBlock;
import com.solrovan.block.EggSacBlock;
import com.solrovan.block.HiveBlock;
import com.solrovan.block.MeteorCoreBlock;
import com.solrovan.block.NoiseDampenerBlock;
import com.solrovan.block.ParasiticGrowthBlock;
import com.solrovan.block.PurificationBeaconBlock;
import com.solrovan.block.ReinforcedStoneBlock;
import com.solrovan.block.ResearchTableBlock;
import com.solrovan.block.WardingTorchBlock;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class ModBlocks {
    public static final class_2248 CORRUPTED_GRASS = register("corrupted_grass",
        new class_2248(class_4970.class_2251.method_9630(class_2246.field_10219)
            .method_31710(class_3620.field_16014)
            .method_9626(class_2498.field_11534)));

    /**
     * CORRUPTED_STONE and INFESTED_STONE start from the same class_2246.field_10340 base. They
     * differ in their method_31710 argument and in the method_9629 pair: 2.0f/6.0f here against
     * 2.5f/6.0f.
     */
    public static final class_2248 CORRUPTED_STONE = register("corrupted_stone",
        new class_2248(class_4970.class_2251.method_9630(class_2246.field_10340)
            .method_31710(class_3620.field_15978)
            .method_9629(2.0f, 6.0f)));

    public static final class_2248 CORRUPTED_DIRT = register("corrupted_dirt",
        new class_2248(class_4970.class_2251.method_9630(class_2246.field_10566)
            .method_31710(class_3620.field_15977)));

    public static final class_2248 CORRUPTED_LEAVES = register("corrupted_leaves",
        new class_2248(class_4970.class_2251.method_9630(class_2246.field_10503)
            .method_31710(class_3620.field_16009)));

    public static final class_2248 CORRUPTED_WOOD = register("corrupted_wood",
        new class_2248(class_4970.class_2251.method_9630(class_2246.field_10431)
            .method_31710(class_3620.field_16014)));

    public static final class_2248 INFESTED_STONE = register("infested_stone",
        new class_2248(class_4970.class_2251.method_9630(class_2246.field_10340)
            .method_31710(class_3620.field_16020)
            .method_9629(2.5f, 6.0f)));

    public static final class_2248 INFESTED_DEEPSLATE = register("infested_deepslate",
        new class_2248(class_4970.class_2251.method_9630(class_2246.field_28888)
            .method_31710(class_3620.field_16020)
            .method_9629(4.0f, 6.0f)));

    public static final class_2248 TAINTED_WATER = register("tainted_water",
        new class_2248(class_4970.class_2251.method_9630(class_2246.field_10382)
            .method_31710(class_3620.field_15995)));

    /**
     * PARASITIC_GROWTH, HIVE_MEMBRANE, EGG_SAC, ACID_POOL and PURIFICATION_BEACON all chain
     * method_22488. Of these, ACID_POOL alone also chains method_9634.
     */
    public static final class_2248 PARASITIC_GROWTH = register("parasitic_growth",
        new ParasiticGrowthBlock(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_16014)
            .method_9632(0.5f)
            .method_9626(class_2498.field_11545)
            .method_22488()));

    /**
     * HIVE_BLOCK and METEOR_CORE both end with method_29292, and both pair a large first
     * method_9629 value with 1200.0f.
     */
    public static final class_2248 HIVE_BLOCK = register("hive_block",
        new HiveBlock(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_16020)
            .method_9629(50.0f, 1200.0f)
            .method_9626(class_2498.field_17581)
            .method_29292()));

    public static final class_2248 HIVE_MEMBRANE = register("hive_membrane",
        new class_2248(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_16020)
            .method_9632(5.0f)
            .method_9626(class_2498.field_11545)
            .method_22488()));

    /**
     * This block uses its own MeteorCoreBlock class, and its ACTIVE property is read by the lambda
     * below.
     */
    public static final class_2248 METEOR_CORE = register("meteor_core",
        new MeteorCoreBlock(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_15987)
            .method_9629(80.0f, 1200.0f)
            .method_9626(class_2498.field_22151)
            .method_9631(state -> state.method_11654(MeteorCoreBlock.ACTIVE) ? 12 : 0)
            .method_29292()));

    public static final class_2248 EGG_SAC = register("egg_sac",
        new EggSacBlock(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_15995)
            .method_9632(1.0f)
            .method_9626(class_2498.field_11545)
            .method_22488()));

    public static final class_2248 ACID_POOL = register("acid_pool",
        new AcidPoolBlock(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_15995)
            .method_9632(0.0f)
            .method_9626(class_2498.field_21214)
            .method_22488()
            .method_9634()));

    /**
     * REINFORCED_STONE and REINFORCED_DEEPSLATE share the ReinforcedStoneBlock class. They differ
     * only in base block, method_31710 argument and first method_9629 value (6.0f against 8.0f).
     */
    public static final class_2248 REINFORCED_STONE = register("reinforced_stone",
        new ReinforcedStoneBlock(class_4970.class_2251.method_9630(class_2246.field_10340)
            .method_31710(class_3620.field_16023)
            .method_9629(6.0f, 1200.0f)));

    public static final class_2248 REINFORCED_DEEPSLATE = register("reinforced_deepslate",
        new ReinforcedStoneBlock(class_4970.class_2251.method_9630(class_2246.field_28888)
            .method_31710(class_3620.field_33532)
            .method_9629(8.0f, 1200.0f)));

    /**
     * ModBlockEntities.NOISE_DAMPENER binds its block entity type to this field.
     */
    public static final class_2248 NOISE_DAMPENER = register("noise_dampener",
        new NoiseDampenerBlock(class_4970.class_2251.method_9630(class_2246.field_10179)
            .method_31710(class_3620.field_15979)));

    public static final class_2248 RESEARCH_TABLE = register("research_table",
        new ResearchTableBlock(class_4970.class_2251.method_9630(class_2246.field_9980)
            .method_9632(2.5f)));

    /**
     * ModBlockEntities.PURIFICATION_BEACON binds to this field. Its method_9631 lambda ignores the
     * state and always yields 15.
     */
    public static final class_2248 PURIFICATION_BEACON = register("purification_beacon",
        new PurificationBeaconBlock(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_15983)
            .method_9632(5.0f)
            .method_9626(class_2498.field_11533)
            .method_9631(state -> 15)
            .method_22488()));

    /**
     * ModBlockEntities.WARDING_TORCH binds to this field. The lambda returns a fixed 14 on top of
     * the settings copied from class_2246.field_10336.
     */
    public static final class_2248 WARDING_TORCH_BLOCK = register("warding_torch_block",
        new WardingTorchBlock(class_4970.class_2251.method_9630(class_2246.field_10336)
            .method_9631(state -> 14)));

    /**
     * Passes the name through SolroVan.id, so every block id here is built the same way. The block
     * is returned so the field initializer can keep it.
     */
    private static class_2248 register(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, SolroVan.id(name), block);
    }

    /**
     * All registration has already happened in the field initializers by the time this body runs.
     */
    public static void register() {
        SolroVan.LOGGER.info("Registering blocks");
    }
}
