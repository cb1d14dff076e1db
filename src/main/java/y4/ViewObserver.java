package y4;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Watches an activity's layout for suggested events: on each layout it collects the clickable views.
 * observers maps activity hash codes to observers; isTracking tells whether this one is tracking.
 */
public class ViewObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final HashMap<Object, ViewObserver> observers = new HashMap<>();
    public final WeakReference<Activity> activityReference;
    public final AtomicBoolean isTracking = new AtomicBoolean();
    /** The clickable views found by the last pass. */
    public final List<View> clickableViews = new ArrayList<>();

    public ViewObserver(Activity activity) {
        activityReference = new WeakReference<>(activity);
    }

    @Override
    public void onGlobalLayout() {
        collectClickableViews();
    }

    public void collectClickableViews() {
        View root = u4.AppEventUtility.getRootView(activityReference.get());
        clickableViews.clear();
        if (root != null) {
            collect(root);
        }
    }

    private void collect(View view) {
        if (view.isClickable()) {
            clickableViews.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i));
            }
        }
    }
}
