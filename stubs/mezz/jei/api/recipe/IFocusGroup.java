// Stand-in for JEI IFocusGroup (mezz.jei.api.recipe.IFocusGroup).
package mezz.jei.api.recipe;

public interface IFocusGroup {
}
