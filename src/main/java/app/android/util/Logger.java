package app.android.util;

import android.util.Log;

/** The SDK's log. */
public final class Logger {
    public static void log(String msg) {
        Log.d("ZDK", msg);
    }
}
