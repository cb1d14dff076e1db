package F;

import android.content.Context;

/** Device-id context helpers (API 34). */
public final class g_2 {
    private g_2() {
    }

    public static int c(Context context) {
        return context.getDeviceId();
    }

    public static Context a(Context context, int deviceId) {
        return context.createDeviceContext(deviceId);
    }
}
