/*
 * Supplies JEI with a research table view for this mod. registerCategories builds one
 * ResearchTableCategory, registerRecipes fills that category with three fixed tier recipes and
 * attaches a translated info page to many mod items, and registerRecipeCatalysts ties the research
 * table item to the same category. The recipes and the catalyst both name
 * ResearchTableCategory.TYPE, which is how JEI matches them to the category registered here, so
 * all three must keep using that one constant. The class keeps no state, and every call builds
 * fresh class_1799 objects from ModItems fields.
 */
package com.solrovan.compat.jei;

import com.solrovan.SolroVan;
import com.solrovan.registry.ModItems;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

/**
 * Marked client-only, like ResearchTableCategory and ResearchTableRecipe, which it constructs.
 */
@Environment(EnvType.CLIENT)
@JeiPlugin
public class ParasitesJeiPlugin implements IModPlugin {

    @Override
    public class_2960 getPluginUid() {
        // SolroVan.id builds the identifier from the path "jei_plugin". JEI uses it to tell
        // plugins apart, so it should stay unchanged.
        return SolroVan.id("jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        // The category gets JEI's GUI helper so it can make its blank background and item icon.
        // Without this registration, the recipes added under TYPE would have no matching category.
        registration.addRecipeCategories(
                new ResearchTableCategory(registration.getJeiHelpers().getGuiHelper())
        );
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Each recipe gives a tier, the sample stack shown as input and the stacks shown as
        // possible outputs. For example, tier 2 shows one PARASITE_SAMPLE_T2 with 1
        // IMMUNITY_SERUM, 2 DECOY_BLOCK and 4 ANTIDOTE_POTION as outputs. These lists are written
        // out literally here and are not read from any recipe data.
        registration.addRecipes(ResearchTableCategory.TYPE, List.of(
                new ResearchTableRecipe(1, new class_1799(ModItems.PARASITE_SAMPLE_T1), List.of(
                        new class_1799(ModItems.ANTIDOTE_POTION, 2),
                        new class_1799(ModItems.WARDING_TORCH, 4),
                        new class_1799(ModItems.ANTIDOTE_POTION, 1)
                )),
                new ResearchTableRecipe(2, new class_1799(ModItems.PARASITE_SAMPLE_T2), List.of(
                        new class_1799(ModItems.IMMUNITY_SERUM, 1),
                        new class_1799(ModItems.DECOY_BLOCK, 2),
                        new class_1799(ModItems.ANTIDOTE_POTION, 4)
                )),
                new ResearchTableRecipe(3, new class_1799(ModItems.PARASITE_SAMPLE_T3), List.of(
                        new class_1799(ModItems.CORRUPTION_PURIFIER, 1),
                        new class_1799(ModItems.IMMUNITY_SERUM, 2),
                        new class_1799(ModItems.HIVE_DESTROYER, 1)
                ))
        ));

        // Item descriptions.
        addDescription(registration, ModItems.WARDING_TORCH,         "jei.description.solrovan.warding_torch");
        addDescription(registration, ModItems.ANTIDOTE_POTION,       "jei.description.solrovan.antidote_potion");
        addDescription(registration, ModItems.PARASITE_SCANNER,      "jei.description.solrovan.parasite_scanner");
        addDescription(registration, ModItems.FLAMETHROWER,          "jei.description.solrovan.flamethrower");
        addDescription(registration, ModItems.DECOY_BLOCK,           "jei.description.solrovan.decoy_block");
        addDescription(registration, ModItems.IMMUNITY_SERUM,        "jei.description.solrovan.immunity_serum");
        addDescription(registration, ModItems.PARASITE_BANE_SWORD,   "jei.description.solrovan.parasite_bane_sword");
        addDescription(registration, ModItems.HIVE_DESTROYER,        "jei.description.solrovan.hive_destroyer");
        addDescription(registration, ModItems.CORRUPTION_PURIFIER,   "jei.description.solrovan.corruption_purifier");
        addDescription(registration, ModItems.NOISE_DAMPENER_ITEM,   "jei.description.solrovan.noise_dampener");
        addDescription(registration, ModItems.RESEARCH_TABLE_ITEM,   "jei.description.solrovan.research_table");
        addDescription(registration, ModItems.PURIFICATION_BEACON_ITEM,"jei.description.solrovan.purification_beacon");

        addDescription(registration, ModItems.PARASITE_SAMPLE_T1,     "jei.description.solrovan.parasite_sample_t1");
        addDescription(registration, ModItems.PARASITE_SAMPLE_T2,     "jei.description.solrovan.parasite_sample_t2");
        addDescription(registration, ModItems.PARASITE_SAMPLE_T3,     "jei.description.solrovan.parasite_sample_t3");
        addDescription(registration, ModItems.PARASITE_HEART,         "jei.description.solrovan.parasite_heart");
        addDescription(registration, ModItems.HIVEMIND_MEMBRANE,      "jei.description.solrovan.hivemind_membrane");
        addDescription(registration, ModItems.LEVIATHAN_FANG,         "jei.description.solrovan.leviathan_fang");
        addDescription(registration, ModItems.CARAPACE_PLATE,         "jei.description.solrovan.carapace_plate");

        // All four hazmat pieces share the hazmat_armor key, so editing that one translation
        // changes the page on every piece. The two reinforced blocks below share reinforced_block
        // in the same way.
        addDescription(registration, ModItems.HAZMAT_HELMET,          "jei.description.solrovan.hazmat_armor");
        addDescription(registration, ModItems.HAZMAT_CHESTPLATE,      "jei.description.solrovan.hazmat_armor");
        addDescription(registration, ModItems.HAZMAT_LEGGINGS,        "jei.description.solrovan.hazmat_armor");
        addDescription(registration, ModItems.HAZMAT_BOOTS,           "jei.description.solrovan.hazmat_armor");
        addDescription(registration, ModItems.REINFORCED_STONE_ITEM,  "jei.description.solrovan.reinforced_block");
        addDescription(registration, ModItems.REINFORCED_DEEPSLATE_ITEM, "jei.description.solrovan.reinforced_block");
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // Listing the research table item as a catalyst lets JEI offer this category when a player
        // looks up that item's uses.
        registration.addRecipeCatalyst(
                new class_1799(ModItems.RESEARCH_TABLE_ITEM),
                ResearchTableCategory.TYPE
        );
    }

    /**
     * Wraps the item in a fresh single-count class_1799 and the key in class_2561.method_43471, so
     * callers pass only the item and its key.
     */
    private static void addDescription(IRecipeRegistration registration, class_1792 item, String translationKey) {
        registration.addItemStackInfo(new class_1799(item), class_2561.method_43471(translationKey));
    }
}
