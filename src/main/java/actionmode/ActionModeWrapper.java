/*
 * Presents a Cancelable support mode through the framework ActionMode API. Title, subtitle and
 * custom view are only stored here and read back by the getters, and resource ids are resolved
 * through the context's strings. finish() hands off to the wrapped mode's cancel, and invalidate
 * does nothing.
 */
package actionmode;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import menu.MenuBuilder;
import menu.MenuWrapper;

/** Shows a support action mode as a framework ActionMode; finishing it cancels the wrapped mode. */
public class ActionModeWrapper extends ActionMode {
    public final Context context;
    public final Cancelable mode;
    private CharSequence title;
    private CharSequence subtitle;
    private View customView;
    private Menu menu;

    public ActionModeWrapper(Context context, Cancelable mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    @Override
    public void setTitle(int resId) {
        title = context.getString(resId);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public void setSubtitle(int resId) {
        subtitle = context.getString(resId);
    }

    @Override
    public void setCustomView(View view) {
        customView = view;
    }

    /** The wrapped mode has no views of its own to refresh. */
    @Override
    public void invalidate() {
    }

    @Override
    public void finish() {
        mode.cancel();
    }

    @Override
    public Menu getMenu() {
        // The menu is built on the first request, and the same wrapper is returned afterwards, so
        // items added to it stay between calls.
        if (menu == null) {
            menu = new MenuWrapper(context, new MenuBuilder());
        }
        return menu;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public CharSequence getSubtitle() {
        return subtitle;
    }

    @Override
    public View getCustomView() {
        return customView;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // Each call makes a new inflater bound to the stored context.
        return new MenuInflater(context);
    }
}
