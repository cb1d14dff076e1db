package io.sentry.android.replay;

import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** Watches the window manager's root views; stopped is set once watching has stopped. */
public class RootViewsSpy {
    public final AtomicBoolean stopped = new AtomicBoolean(false);
    public final List<View> rootViews = new CopyOnWriteArrayList<>();

    public void onRootViewsChanged(View root, boolean added) {
        if (added) {
            rootViews.add(root);
        } else {
            rootViews.remove(root);
        }
    }
}
