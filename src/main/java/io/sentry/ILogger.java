package io.sentry;

/**
 * Sentry logger. logFormatted is the format-arguments form and logThrowable the throwable form
 * of log.
 */
public interface ILogger {
    void log(SentryLevel level, String message, Object... args);

    void log(SentryLevel level, String message, Throwable throwable);

    void log(SentryLevel level, Throwable throwable, String message, Object... args);

    default void logFormatted(SentryLevel level, String message, Object... args) {
        log(level, message, args);
    }

    default void logThrowable(SentryLevel level, String message, Throwable throwable) {
        log(level, message, throwable);
    }
}
