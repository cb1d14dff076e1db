package actionmode;

import android.view.MenuItem;

import menu.MenuBuilder;

/** Callbacks of a support action mode: creating, preparing, clicking an item and destroying it. */
public interface ActionModeCallback {
    boolean onCreateActionMode(Cancelable mode, MenuBuilder menu);

    boolean onPrepareActionMode(Cancelable mode, MenuBuilder menu);

    boolean onActionItemClicked(Cancelable mode, MenuItem item);

    void onDestroyActionMode(Cancelable mode);
}
