// Stand-in for JEI IRecipeSlotBuilder (mezz.jei.api.gui.builder.IRecipeSlotBuilder).
package mezz.jei.api.gui.builder;

public interface IRecipeSlotBuilder extends IIngredientAcceptor<IRecipeSlotBuilder> {
}
