package util;

import android.util.Log;

/**
 * The player's error log, and the clock sync state: initialized and elapsedRealtimeOffsetMs
 * (server time minus elapsed realtime) are guarded by lock.
 */
public final class ErrorLog {
    public static final Object lock = new Object();
    public static boolean initialized;
    public static long elapsedRealtimeOffsetMs;

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
