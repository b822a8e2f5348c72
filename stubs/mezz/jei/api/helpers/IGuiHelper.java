// Stand-in for JEI IGuiHelper (mezz.jei.api.helpers.IGuiHelper).
package mezz.jei.api.helpers;

import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import net.minecraft.class_1799;

public interface IGuiHelper {
    IDrawableStatic createBlankDrawable(int width, int height);

    IDrawable createDrawableItemStack(class_1799 ingredient);
}
