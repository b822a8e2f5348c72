// Stand-in for JEI IRecipeRegistration (mezz.jei.api.registration.IRecipeRegistration).
package mezz.jei.api.registration;

import java.util.List;

import mezz.jei.api.recipe.RecipeType;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

public interface IRecipeRegistration {
    <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes);

    void addItemStackInfo(class_1799 ingredient, class_2561... descriptionComponents);
}
