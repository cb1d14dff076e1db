package util;

import android.util.Log;

/** The player's error log. */
public final class ErrorLog {
    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
