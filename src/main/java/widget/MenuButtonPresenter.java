package widget;

import menu.MenuBuilder;
import menu.MenuPresenterCallback;

/** Presents a menu behind a button; the callback hears of sub-menus opening and menus closing. */
public class MenuButtonPresenter {
    public MenuBuilder menu;
    public MenuPresenterCallback callback;
}
