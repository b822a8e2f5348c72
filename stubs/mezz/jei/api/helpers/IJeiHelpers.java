// Stand-in for JEI IJeiHelpers (mezz.jei.api.helpers.IJeiHelpers).
package mezz.jei.api.helpers;

public interface IJeiHelpers {
    IGuiHelper getGuiHelper();
}
