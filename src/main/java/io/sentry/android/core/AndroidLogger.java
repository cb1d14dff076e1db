/*
 * Sends SDK log calls to logcat under the tag Sentry, mapping each SentryLevel to a logcat
 * priority; the formatting variants run String.format first, and the throwable variants append the
 * stack trace after a newline.
 */
package io.sentry.android.core;

import android.util.Log;

import io.sentry.ILogger;
import io.sentry.SentryLevel;

/** Logs to logcat with tag Sentry. */
public final class AndroidLogger implements ILogger {
    @Override
    public void log(SentryLevel level, String message, Object... args) {
        Log.println(priority(level), "Sentry", String.format(message, args));
    }

    @Override
    public void log(SentryLevel level, String message, Throwable throwable) {
        Log.println(priority(level), "Sentry", message + "\n" + Log.getStackTraceString(throwable));
    }

    @Override
    public void log(SentryLevel level, Throwable throwable, String message, Object... args) {
        // Formats first and then uses the throwable overload, so the trace is appended the same
        // way.
        log(level, String.format(message, args), throwable);
    }

    private static int priority(SentryLevel level) {
        switch (level) {
            case INFO:
                return Log.INFO;
            case WARNING:
                return Log.WARN;
            case ERROR:
                return Log.ERROR;
            // DEBUG lands here and is logged at debug priority.
            default:
                return Log.DEBUG;
        }
    }
}
