package menu;

/** Told when a presenter opens a sub-menu or closes a menu. */
public interface MenuPresenterCallback {
    boolean onOpenSubMenu(MenuBuilder subMenu);

    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);
}
