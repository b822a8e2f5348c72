/*
 * Defines how JEI draws one ResearchTableRecipe: a fixed 150 by 40 blank area, the research table
 * item as icon, a translated title, and one row of slots. The input sits on the left and each
 * possible output sits to its right. TYPE is the link that lets recipes registered under it appear
 * in this category.
 */
package com.solrovan.compat.jei;

import com.solrovan.SolroVan;
import com.solrovan.registry.ModItems;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

@Environment(EnvType.CLIENT)
public class ResearchTableCategory implements IRecipeCategory<ResearchTableRecipe> {

    public static final RecipeType<ResearchTableRecipe> TYPE = RecipeType.create(
            SolroVan.MOD_ID, "research_table", ResearchTableRecipe.class
    );

    private final IDrawable background;
    private final IDrawable icon;
    private final class_2561 title;

    public ResearchTableCategory(IGuiHelper guiHelper) {
        this.background = guiHelper.createBlankDrawable(150, 40);
        this.icon = guiHelper.createDrawableItemStack(new class_1799(ModItems.RESEARCH_TABLE_ITEM));
        this.title = class_2561.method_43471("jei.category.solrovan.research_table");
    }

    @Override
    public RecipeType<ResearchTableRecipe> getRecipeType() { return TYPE; }

    @Override
    public class_2561 getTitle() { return title; }

    @Override
    public IDrawable getBackground() { return background; }

    @Override
    public IDrawable getIcon() { return icon; }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, ResearchTableRecipe recipe, IFocusGroup focuses) {
        builder.addSlot(RecipeIngredientRole.INPUT, 1, 12)
               .addItemStack(recipe.input());

        // Outputs start at x 60 and step 22 to the right, all at y 12 like the input. Three
        // outputs land at x 60, 82 and 104, and each extra output moves one more step right with
        // no wrapping.
        for (int i = 0; i < recipe.possibleOutputs().size(); i++) {
            builder.addSlot(RecipeIngredientRole.OUTPUT, 60 + i * 22, 12)
                   .addItemStack(recipe.possibleOutputs().get(i));
        }
    }
}
