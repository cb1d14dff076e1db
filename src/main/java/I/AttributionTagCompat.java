package I;

import android.content.Context;

/** Attribution-tag context helpers (API 30). */
public final class AttributionTagCompat {
    private AttributionTagCompat() {
    }

    public static String b(Context context) {
        return context.getAttributionTag();
    }

    public static Context a(Context context, String attributionTag) {
        return context.createAttributionContext(attributionTag);
    }
}
