package app.android.util;

import android.util.Log;

import app.core.LogCategory;

import java.util.ArrayList;

/** The SDK's log: log(level, ...) lines wait in a buffer until flush() writes them to logcat. */
public final class Logger {
    private static final ArrayList<Object[]> pending = new ArrayList<>();

    public static synchronized void log(int level, String tag, String msg) {
        pending.add(new Object[] {level, tag, msg});
    }

    public static synchronized void flush() {
        for (Object[] line : pending) {
            Log.println((Integer) line[0], (String) line[1], (String) line[2]);
        }
        pending.clear();
    }

    public static void log(String msg) {
        Log.d("ZDK", msg);
    }

    public static void info(String msg) {
        log(Log.INFO, "ZDK", msg);
        flush();
    }

    public static void error(Throwable e) {
        log(Log.ERROR, "ZDK", Log.getStackTraceString(e));
        flush();
    }

    public static void logError(String msg) {
        log(Log.ERROR, "ZDK", msg);
        flush();
    }

    /** An SDK line about the given category, tagged FacebookSDK.tag. */
    public static void log(LogCategory category, String tag, String msg) {
        log(Log.DEBUG, "FacebookSDK." + tag, msg);
        flush();
    }
}
