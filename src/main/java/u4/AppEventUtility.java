package u4;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/** App event helpers. */
public final class AppEventUtility {
    private AppEventUtility() {
    }

    /** The root view of the activity's window, or null without one. */
    public static View getRootView(Activity activity) {
        Window window = activity == null ? null : activity.getWindow();
        return window == null ? null : window.getDecorView().getRootView();
    }
}
