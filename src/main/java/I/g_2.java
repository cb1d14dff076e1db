package I;

import android.content.Context;

/** Attribution-tag context helpers (API 30). */
public final class g_2 {
    private g_2() {
    }

    public static String b(Context context) {
        return context.getAttributionTag();
    }

    public static Context a(Context context, String attributionTag) {
        return context.createAttributionContext(attributionTag);
    }
}
