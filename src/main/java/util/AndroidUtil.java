package util;

import android.os.Build;

public final class AndroidUtil {
    // The device's API level.
    public static int sdkLevel = Build.VERSION.SDK_INT;
}
