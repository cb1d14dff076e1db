/*
 * Caches the device's SDK level, read once when the class loads.
 */
package playerutil;

import android.os.Build;

/** Device facts. */
public final class AndroidUtil {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
