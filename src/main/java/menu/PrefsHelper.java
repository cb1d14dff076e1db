package menu;

/**
 * Callback of a menu presenter: asked whether it handles an opening sub-menu, told of a menu's close.
 */
public interface PrefsHelper {
    boolean canHandle(MenuBuilder menu);

    void onStateChanged(MenuBuilder menu, boolean allMenusAreClosing);
}
