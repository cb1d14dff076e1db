/*
 * Checks whether the app holds the network-state permission, checked against the calling process's
 * own pid and uid.
 */
package permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

/** Runtime permission checks. */
public final class PermissionHelper {
    /**
     * No instances; the class offers only a static check.
     */
    private PermissionHelper() {
    }

    public static boolean hasNetworkStatePermission(Context context) {
        return context.checkPermission(Manifest.permission.ACCESS_NETWORK_STATE, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }
}
