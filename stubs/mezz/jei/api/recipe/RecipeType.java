// Stand-in for JEI RecipeType (mezz.jei.api.recipe.RecipeType).
package mezz.jei.api.recipe;

import net.minecraft.class_2960;

public final class RecipeType<T> {
    private final class_2960 uid;

    /**
     * recipeClass is dropped, and equality stays identity, unlike JEI's RecipeType.
     */
    public RecipeType(class_2960 uid, Class<? extends T> recipeClass) {
        this.uid = uid;
    }

    public static <T> RecipeType<T> create(String nameSpace, String path, Class<? extends T> recipeClass) {
        return new RecipeType<>(class_2960.method_60655(nameSpace, path), recipeClass);
    }

    public class_2960 getUid() {
        return uid;
    }
}
