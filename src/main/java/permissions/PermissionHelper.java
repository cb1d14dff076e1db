/*
 * Static wrappers around the platform's runtime-permission self-check and request. Both platform
 * methods exist from API 23.
 */
package permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks and requests runtime permissions.
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns at once; the outcome reaches the activity's onRequestPermissionsResult with the same
     * requestCode.
     */
    public static void request(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
