/*
 * Thin pass-throughs to the Context attribution-tag calls, which only exist from API 30, so
 * callers check the SDK level first.
 */
package I;

import android.content.Context;

/** Attribution-tag context helpers (API 30). */
public final class AttributionTagCompat {
    private AttributionTagCompat() {
    }

    public static String getAttributionTag(Context context) {
        return context.getAttributionTag();
    }

    /**
     * Returns a new context; the given one is left as it was.
     */
    public static Context createAttributionContext(Context context, String attributionTag) {
        return context.createAttributionContext(attributionTag);
    }
}
