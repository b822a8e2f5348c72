// Stand-in for JEI IDrawable (mezz.jei.api.gui.drawable.IDrawable).
package mezz.jei.api.gui.drawable;

public interface IDrawable {
    int getWidth();

    int getHeight();
}
