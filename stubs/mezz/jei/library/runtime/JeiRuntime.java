// Stand-in for JEI JeiRuntime (mezz.jei.library.runtime): loads the plug-ins and holds what they registered.
package mezz.jei.library.runtime;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_7923;

public final class JeiRuntime implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration,
        IJeiHelpers, IGuiHelper {
    private final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    private final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    private final Map<RecipeType<?>, List<class_1799>> catalysts = new LinkedHashMap<>();
    private final List<String> descriptions = new ArrayList<>();

    /**
     * Runs only the category, recipe and catalyst phases, each across every plugin in list order,
     * while JEI also runs its other registration phases, such as subtypes and GUI handlers.
     */
    public static JeiRuntime load(List<Object> plugins) {
        JeiRuntime jei = new JeiRuntime();
        for (Object plugin : plugins) ((IModPlugin) plugin).registerCategories(jei);
        for (Object plugin : plugins) ((IModPlugin) plugin).registerRecipes(jei);
        for (Object plugin : plugins) ((IModPlugin) plugin).registerRecipeCatalysts(jei);
        return jei;
    }

    public List<String> describe() {
        List<String> lines = new ArrayList<>();
        for (IRecipeCategory<?> category : categories.values()) {
            RecipeType<?> type = category.getRecipeType();
            lines.add("category " + type.getUid() + " \"" + category.getTitle().getString() + "\", background "
                    + size(category.getBackground()) + ", icon " + category.getIcon());
            for (Object recipe : recipes.getOrDefault(type, List.of())) lines.add("  recipe: " + layOut(category, recipe));
            lines.add("  catalysts: " + catalysts.getOrDefault(type, List.of()).stream().map(JeiRuntime::stack).toList());
        }
        lines.add("descriptions: " + descriptions.size());
        descriptions.forEach(d -> lines.add("  " + d));
        return lines;
    }

    @SuppressWarnings("unchecked")
    private static <T> String layOut(IRecipeCategory<T> category, Object recipe) {
        List<StringBuilder> slots = new ArrayList<>();
        category.setRecipe((role, x, y) -> {
            StringBuilder slot = new StringBuilder(role + " (" + x + ", " + y + ")");
            slots.add(slot);
            return new IRecipeSlotBuilder() {
                @Override
                public IRecipeSlotBuilder addItemStack(class_1799 itemStack) {
                    slot.append(' ').append(stack(itemStack));
                    return this;
                }
            };
        }, (T) recipe, new IFocusGroup() {});
        return String.join("; ", slots);
    }

    private static String stack(class_1799 stack) {
        return stack.method_7947() + " " + class_7923.field_41178.method_10221(stack.method_7909());
    }

    private static String size(IDrawable drawable) {
        return drawable.getWidth() + "x" + drawable.getHeight();
    }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
        for (IRecipeCategory<?> category : recipeCategories) categories.put(category.getRecipeType(), category);
    }

    @Override
    public IJeiHelpers getJeiHelpers() {
        return this;
    }

    @Override
    public IGuiHelper getGuiHelper() {
        return this;
    }

    @Override
    public IDrawableStatic createBlankDrawable(int width, int height) {
        return new Drawable(width, height, "blank");
    }

    @Override
    public IDrawable createDrawableItemStack(class_1799 ingredient) {
        return new Drawable(16, 16, stack(ingredient));
    }

    @Override
    public <T> void addRecipes(RecipeType<T> recipeType, List<T> list) {
        recipes.computeIfAbsent(recipeType, t -> new ArrayList<>()).addAll(list);
    }

    @Override
    public void addItemStackInfo(class_1799 ingredient, class_2561... descriptionComponents) {
        StringBuilder text = new StringBuilder(stack(ingredient) + ":");
        for (class_2561 line : descriptionComponents) text.append(' ').append(line.getString());
        descriptions.add(text.toString());
    }

    @Override
    public void addRecipeCatalyst(class_1799 ingredient, RecipeType<?>... recipeTypes) {
        for (RecipeType<?> type : recipeTypes) catalysts.computeIfAbsent(type, t -> new ArrayList<>()).add(ingredient);
    }

    private record Drawable(int getWidth, int getHeight, String shows) implements IDrawableStatic {
        @Override
        public String toString() {
            return shows;
        }
    }
}
