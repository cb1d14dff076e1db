package actionmode;

import android.view.MenuItem;

import menu.MenuBuilder;

/** Callbacks of a support action mode: x creates, d prepares, l clicks an item, G destroys. */
public interface ActionModeCallback {
    boolean x(Cancelable mode, MenuBuilder menu);

    boolean d(Cancelable mode, MenuBuilder menu);

    boolean l(Cancelable mode, MenuItem item);

    void G(Cancelable mode);
}
