// Stand-in for JEI IIngredientAcceptor (mezz.jei.api.gui.builder.IIngredientAcceptor).
package mezz.jei.api.gui.builder;

import net.minecraft.class_1799;

public interface IIngredientAcceptor<THIS extends IIngredientAcceptor<THIS>> {
    THIS addItemStack(class_1799 itemStack);
}
