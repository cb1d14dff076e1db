/*
 * Copies a view list into an ArrayList subclass. The subclass reports to the watcher each view
 * that goes through add(View) or remove(int), with true for an added view and false for a removed
 * one.
 */
package hooks;

import android.view.View;

import io.sentry.android.replay.RootViewsSpy;

import java.util.ArrayList;

/** Kind 5: wraps the window manager's root view list so the watcher hears of roots added and removed. */
public class ViewListHook {
    public final int kind;
    private final RootViewsSpy watcher;

    public ViewListHook(int kind, RootViewsSpy watcher) {
        this.kind = kind;
        this.watcher = watcher;
    }

    public ArrayList<View> invoke(ArrayList<View> views) {
        return new ArrayList<>(views) {
            @Override
            public boolean add(View view) {
                // The watcher hears of the view before it is stored.
                watcher.onRootViewsChanged(view, true);
                return super.add(view);
            }

            @Override
            public View remove(int index) {
                // The element is removed first so the watcher receives the removed view, and a bad
                // index throws before the watcher is told.
                View view = super.remove(index);
                watcher.onRootViewsChanged(view, false);
                return view;
            }
        };
    }
}
