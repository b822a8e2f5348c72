/*
 * Creates and registers every item of the mod plus one creative tab, all as static final fields
 * whose initializers run in textual order the first time the class is initialized. Each item is
 * built inline and handed to one of two private helpers, which register it in
 * class_7923.field_41178 under an id from SolroVan.id. Block items and spawn eggs read fields of
 * ModBlocks and ModEntities, and reading those fields initializes those classes first if they have
 * not been initialized yet. The tab is registered last, in class_7923.field_44687, and it names
 * the item fields only inside lambdas that run later, after every field is set. The public
 * register() exists so that callers can force this initialization.
 */
package com.solrovan.registry;

import com.solrovan.SolroVan;
import com.solrovan.item.AntidotePotionItem;
import com.solrovan.item.CorruptionPurifierItem;
import com.solrovan.item.DecoyBlockItem;
import com.solrovan.item.FlamethrowerItem;
import com.solrovan.item.HazmatArmorItem;
import com.solrovan.item.HiveDestroyerItem;
import com.solrovan.item.ImmunitySerumItem;
import com.solrovan.item.ParasiteBaneSwordItem;
import com.solrovan.item.ParasiteSampleItem;
import com.solrovan.item.ParasiteScannerItem;
import com.solrovan.item.WardingTorchItem;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1738;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_7923;

/**
 * Nothing here is per instance: all state is the static fields, each set once during class
 * initialization. Declaration order matters, because a field initializer that reads another field
 * sees it set only if that field is declared above it, which is why the tab comes after every item
 * it names.
 */
public class ModItems {

    // -- Parasite materials --
    public static final class_1792 PARASITE_SAMPLE_T1 = register("parasite_sample_t1",
            new ParasiteSampleItem(new class_1792.class_1793(), 1));
    /**
     * The three sample items differ only in their registry name and in the trailing int passed to
     * ParasiteSampleItem (1, 2 and 3 for T1, T2 and T3). Their settings objects are left at
     * defaults, unlike the materials below, which call method_7889.
     */
    public static final class_1792 PARASITE_SAMPLE_T2 = register("parasite_sample_t2",
            new ParasiteSampleItem(new class_1792.class_1793(), 2));
    public static final class_1792 PARASITE_SAMPLE_T3 = register("parasite_sample_t3",
            new ParasiteSampleItem(new class_1792.class_1793(), 3));
    /**
     * The remaining materials are plain class_1792 instances with no subclass behaviour. Only the
     * argument to method_7889 varies: 1 for the heart and the fang, and 16 for the membrane and
     * the plate.
     */
    public static final class_1792 PARASITE_HEART = register("parasite_heart",
            new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 HIVEMIND_MEMBRANE = register("hivemind_membrane",
            new class_1792(new class_1792.class_1793().method_7889(16)));
    public static final class_1792 LEVIATHAN_FANG = register("leviathan_fang",
            new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 CARAPACE_PLATE = register("carapace_plate",
            new class_1792(new class_1792.class_1793().method_7889(16)));

    // -- Player tools --
    public static final class_1792 WARDING_TORCH = register("warding_torch",
            new WardingTorchItem(new class_1792.class_1793().method_7889(64)));
    public static final class_1792 ANTIDOTE_POTION = register("antidote_potion",
            new AntidotePotionItem(new class_1792.class_1793().method_7889(16)));
    /**
     * The scanner and the flamethrower are the only tools that chain method_7895 after
     * method_7889, with 256 and 512 respectively; the other four tools set only method_7889.
     */
    public static final class_1792 PARASITE_SCANNER = register("parasite_scanner",
            new ParasiteScannerItem(new class_1792.class_1793().method_7889(1).method_7895(256)));
    public static final class_1792 FLAMETHROWER = register("flamethrower",
            new FlamethrowerItem(new class_1792.class_1793().method_7889(1).method_7895(512)));
    public static final class_1792 DECOY_BLOCK = register("decoy_block",
            new DecoyBlockItem(new class_1792.class_1793().method_7889(16)));
    public static final class_1792 IMMUNITY_SERUM = register("immunity_serum",
            new ImmunitySerumItem(new class_1792.class_1793().method_7889(8)));

    // -- Weapons --
    public static final class_1792 PARASITE_BANE_SWORD = register("parasite_bane_sword",
            new ParasiteBaneSwordItem(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 HIVE_DESTROYER = register("hive_destroyer",
            new HiveDestroyerItem(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 CORRUPTION_PURIFIER = register("corruption_purifier",
            new CorruptionPurifierItem(new class_1792.class_1793().method_7889(1)));

    // -- Hazmat Armor --
    public static final class_1792 HAZMAT_HELMET = register("hazmat_helmet",
            new HazmatArmorItem(class_1738.class_8051.field_41934, new class_1792.class_1793().method_7889(1).method_7895(165)));
    /**
     * Each armor piece pairs a different class_1738.class_8051 constant (field_41934 to
     * field_41937, in helmet, chestplate, leggings, boots order) with its own method_7895 value of
     * 165, 240, 225 or 195, so a new piece needs both chosen.
     */
    public static final class_1792 HAZMAT_CHESTPLATE = register("hazmat_chestplate",
            new HazmatArmorItem(class_1738.class_8051.field_41935, new class_1792.class_1793().method_7889(1).method_7895(240)));
    public static final class_1792 HAZMAT_LEGGINGS = register("hazmat_leggings",
            new HazmatArmorItem(class_1738.class_8051.field_41936, new class_1792.class_1793().method_7889(1).method_7895(225)));
    public static final class_1792 HAZMAT_BOOTS = register("hazmat_boots",
            new HazmatArmorItem(class_1738.class_8051.field_41937, new class_1792.class_1793().method_7889(1).method_7895(195)));

    // -- Block items --
    public static final class_1792 CORRUPTED_GRASS_ITEM = registerBlockItem("corrupted_grass", ModBlocks.CORRUPTED_GRASS);
    /**
     * Block items go through registerBlockItem with a ModBlocks field. The first such read
     * initializes ModBlocks if it has not been initialized yet, so the block already exists when
     * it is wrapped here.
     */
    public static final class_1792 CORRUPTED_STONE_ITEM = registerBlockItem("corrupted_stone", ModBlocks.CORRUPTED_STONE);
    public static final class_1792 CORRUPTED_DIRT_ITEM = registerBlockItem("corrupted_dirt", ModBlocks.CORRUPTED_DIRT);
    public static final class_1792 CORRUPTED_LEAVES_ITEM = registerBlockItem("corrupted_leaves", ModBlocks.CORRUPTED_LEAVES);
    public static final class_1792 CORRUPTED_WOOD_ITEM = registerBlockItem("corrupted_wood", ModBlocks.CORRUPTED_WOOD);
    public static final class_1792 INFESTED_STONE_ITEM = registerBlockItem("infested_stone", ModBlocks.INFESTED_STONE);
    public static final class_1792 INFESTED_DEEPSLATE_ITEM = registerBlockItem("infested_deepslate", ModBlocks.INFESTED_DEEPSLATE);
    public static final class_1792 PARASITIC_GROWTH_ITEM = registerBlockItem("parasitic_growth", ModBlocks.PARASITIC_GROWTH);
    public static final class_1792 HIVE_BLOCK_ITEM = registerBlockItem("hive_block", ModBlocks.HIVE_BLOCK);
    public static final class_1792 METEOR_CORE_ITEM = registerBlockItem("meteor_core", ModBlocks.METEOR_CORE);
    public static final class_1792 REINFORCED_STONE_ITEM = registerBlockItem("reinforced_stone", ModBlocks.REINFORCED_STONE);
    public static final class_1792 REINFORCED_DEEPSLATE_ITEM = registerBlockItem("reinforced_deepslate", ModBlocks.REINFORCED_DEEPSLATE);
    public static final class_1792 NOISE_DAMPENER_ITEM = registerBlockItem("noise_dampener", ModBlocks.NOISE_DAMPENER);
    public static final class_1792 RESEARCH_TABLE_ITEM = registerBlockItem("research_table", ModBlocks.RESEARCH_TABLE);
    public static final class_1792 PURIFICATION_BEACON_ITEM = registerBlockItem("purification_beacon", ModBlocks.PURIFICATION_BEACON);
    public static final class_1792 HIVE_MEMBRANE_ITEM = registerBlockItem("hive_membrane", ModBlocks.HIVE_MEMBRANE);
    public static final class_1792 EGG_SAC_ITEM = registerBlockItem("egg_sac", ModBlocks.EGG_SAC);
    public static final class_1792 ACID_POOL_ITEM = registerBlockItem("acid_pool", ModBlocks.ACID_POOL);

    // -- Spawn eggs --
    public static final class_1792 CRAWLER_SPAWN_EGG = register("crawler_spawn_egg",
            new class_1826(ModEntities.CRAWLER, 0x2D4F1E, 0x0A0A0A, new class_1792.class_1793()));
    /**
     * Spawn eggs use the plain register helper, not registerBlockItem. Each one reads a
     * ModEntities field, so the crawler egg above initializes ModEntities if nothing did earlier,
     * and each egg takes its own pair of int arguments after the entity.
     */
    public static final class_1792 SPITTER_SPAWN_EGG = register("spitter_spawn_egg",
            new class_1826(ModEntities.SPITTER, 0x6B8E23, 0x2D4F1E, new class_1792.class_1793()));
    public static final class_1792 LURKER_SPAWN_EGG = register("lurker_spawn_egg",
            new class_1826(ModEntities.LURKER, 0x3B3B3B, 0x4B0082, new class_1792.class_1793()));
    public static final class_1792 SWOOPER_SPAWN_EGG = register("swooper_spawn_egg",
            new class_1826(ModEntities.SWOOPER, 0x2D0A3E, 0x8B0000, new class_1792.class_1793()));
    public static final class_1792 STALKER_SPAWN_EGG = register("stalker_spawn_egg",
            new class_1826(ModEntities.STALKER, 0x0A0A0A, 0x8B0000, new class_1792.class_1793()));
    public static final class_1792 BROODMOTHER_SPAWN_EGG = register("broodmother_spawn_egg",
            new class_1826(ModEntities.BROODMOTHER, 0x8B0000, 0xCD5C5C, new class_1792.class_1793()));
    public static final class_1792 INFECTOR_SPAWN_EGG = register("infector_spawn_egg",
            new class_1826(ModEntities.INFECTOR, 0x800080, 0x9ACD32, new class_1792.class_1793()));
    public static final class_1792 HIVEMIND_SPAWN_EGG = register("hivemind_spawn_egg",
            new class_1826(ModEntities.HIVEMIND, 0x4B0082, 0x0A0A0A, new class_1792.class_1793()));
    public static final class_1792 LEVIATHAN_SPAWN_EGG = register("leviathan_spawn_egg",
            new class_1826(ModEntities.LEVIATHAN, 0x191970, 0x8B0000, new class_1792.class_1793()));

    // -- Creative Tab --
    public static final class_1761 PARASITES_TAB = class_2378.method_10230(class_7923.field_44687,
            SolroVan.id("parasites"),
            FabricItemGroup.builder()
                    .method_47321(class_2561.method_43471("itemGroup.solrovan"))
                    .method_47320(() -> new class_1799(PARASITE_SCANNER))
                    .method_47317((context, entries) -> {
                        // Tools
                        entries.method_45421(WARDING_TORCH);
                        // This lambda and the icon supplier above are stored, not run, while the
                        // tab field is built. They execute only when the library calls them, by
                        // which time every item field holds its registered value. Neither the list
                        // nor the icon is derived from the fields, so a new item is listed only if
                        // a line is added here.
                        entries.method_45421(ANTIDOTE_POTION);
                        entries.method_45421(PARASITE_SCANNER);
                        entries.method_45421(FLAMETHROWER);
                        entries.method_45421(DECOY_BLOCK);
                        entries.method_45421(IMMUNITY_SERUM);

                        // Weapons
                        entries.method_45421(PARASITE_BANE_SWORD);
                        entries.method_45421(HIVE_DESTROYER);
                        entries.method_45421(CORRUPTION_PURIFIER);

                        // Armor
                        entries.method_45421(HAZMAT_HELMET);
                        entries.method_45421(HAZMAT_CHESTPLATE);
                        entries.method_45421(HAZMAT_LEGGINGS);
                        entries.method_45421(HAZMAT_BOOTS);

                        // Materials
                        entries.method_45421(PARASITE_SAMPLE_T1);
                        // Materials are declared first in the class but are added here after the
                        // armor, so this list keeps its own order, independent of declaration
                        // order.
                        entries.method_45421(PARASITE_SAMPLE_T2);
                        entries.method_45421(PARASITE_SAMPLE_T3);
                        entries.method_45421(PARASITE_HEART);
                        entries.method_45421(HIVEMIND_MEMBRANE);
                        entries.method_45421(LEVIATHAN_FANG);
                        entries.method_45421(CARAPACE_PLATE);

                        // Blocks
                        entries.method_45421(CORRUPTED_GRASS_ITEM);
                        // All 18 block item fields are added here, in the same order in which they
                        // are declared.
                        entries.method_45421(CORRUPTED_STONE_ITEM);
                        entries.method_45421(CORRUPTED_DIRT_ITEM);
                        entries.method_45421(CORRUPTED_LEAVES_ITEM);
                        entries.method_45421(CORRUPTED_WOOD_ITEM);
                        entries.method_45421(INFESTED_STONE_ITEM);
                        entries.method_45421(INFESTED_DEEPSLATE_ITEM);
                        entries.method_45421(PARASITIC_GROWTH_ITEM);
                        entries.method_45421(HIVE_BLOCK_ITEM);
                        entries.method_45421(METEOR_CORE_ITEM);
                        entries.method_45421(REINFORCED_STONE_ITEM);
                        entries.method_45421(REINFORCED_DEEPSLATE_ITEM);
                        entries.method_45421(NOISE_DAMPENER_ITEM);
                        entries.method_45421(RESEARCH_TABLE_ITEM);
                        entries.method_45421(PURIFICATION_BEACON_ITEM);
                        entries.method_45421(HIVE_MEMBRANE_ITEM);
                        entries.method_45421(EGG_SAC_ITEM);
                        entries.method_45421(ACID_POOL_ITEM);

                        // Spawn eggs
                        entries.method_45421(CRAWLER_SPAWN_EGG);
                        // The nine spawn eggs close the list, and with them every item field of
                        // the class has been added exactly once.
                        entries.method_45421(SPITTER_SPAWN_EGG);
                        entries.method_45421(LURKER_SPAWN_EGG);
                        entries.method_45421(SWOOPER_SPAWN_EGG);
                        entries.method_45421(STALKER_SPAWN_EGG);
                        entries.method_45421(BROODMOTHER_SPAWN_EGG);
                        entries.method_45421(INFECTOR_SPAWN_EGG);
                        entries.method_45421(HIVEMIND_SPAWN_EGG);
                        entries.method_45421(LEVIATHAN_SPAWN_EGG);
                    })
                    .method_47324());

    // -- Registration helpers --
    private static class_1792 register(String name, class_1792 item) {
        // Every non-block item passes through here. The value from method_10230 goes straight into
        // the field, so each field is set in the same step that registers it, and reusing a name
        // for two items would pass the same id twice.
        return class_2378.method_10230(class_7923.field_41178, SolroVan.id(name), item);
    }

    /**
     * Wraps the block in a new class_1747 with default settings, so no block item sets method_7889
     * or any other option. The id comes only from the name argument, not from the block.
     */
    private static class_1792 registerBlockItem(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41178, SolroVan.id(name),
                new class_1747(block, new class_1792.class_1793()));
    }

    /**
     * Does nothing but log. Its use is that invoking any static method of ModItems triggers class
     * initialization, which runs every registration above once; later calls only log again.
     */
    public static void register() {
        SolroVan.LOGGER.info("Registering items");
    }
}
