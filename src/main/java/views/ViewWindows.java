package views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.Window;

/** Finds the window a view is shown in. */
public final class ViewWindows {
    private ViewWindows() {
    }

    /** The window of the activity the view's context belongs to, or null. */
    public static Window windowOf(View view) {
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
