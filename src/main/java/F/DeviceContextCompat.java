/*
 * Thin pass-throughs to the Context device-id calls, which only exist from API 34, so callers
 * check the SDK level first.
 */
package F;

import android.content.Context;

/** Device-id context helpers (API 34). */
public final class DeviceContextCompat {
    private DeviceContextCompat() {
    }

    public static int getDeviceId(Context context) {
        return context.getDeviceId();
    }

    public static Context createDeviceContext(Context context, int deviceId) {
        return context.createDeviceContext(deviceId);
    }
}
