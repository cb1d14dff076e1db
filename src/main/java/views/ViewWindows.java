package views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.Window;

import java.lang.reflect.Field;

/** Finds the window a view is shown in. */
public final class ViewWindows {
    private ViewWindows() {
    }

    /**
     * The window of the view's decor view (a root view's context is not its activity), else of the
     * activity the view's context belongs to, or null.
     */
    public static Window windowOf(View view) {
        try {
            Field field = Class.forName("com.android.internal.policy.DecorView").getDeclaredField("mWindow");
            field.setAccessible(true);
            if (field.get(view.getRootView()) instanceof Window window) {
                return window;
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // Not a decor view: fall back to the context.
        }
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity activity) {
                return activity.getWindow();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
