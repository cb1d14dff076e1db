package platform;

import android.os.Build;

public final class ScopedStorageCheck {
    private ScopedStorageCheck() {
    }

    /** Android 10 and later keep apps to scoped storage. */
    public static boolean isScopedStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
