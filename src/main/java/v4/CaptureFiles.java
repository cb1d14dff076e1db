/*
 * Static wrappers that forward a tag, a message and an optional throwable to android.util.Log at
 * debug, info, warn or error level.
 */
package v4;

import android.util.Log;

/**
 * The camera code's logger.
 */
public final class CaptureFiles {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    /**
     * Overload of warn that also logs the throwable's stack trace.
     */
    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

}
