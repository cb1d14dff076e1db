/*
 * Each of the three log overloads has an empty body, so every call is dropped whatever level,
 * message, throwable or arguments it gets.
 */
package io.sentry;

/** The logger that drops everything (Sentry's NoOpLogger). */
public final class NoOpLogger implements ILogger {
    /**
     * One shared instance is enough because the class holds no state.
     */
    public static final NoOpLogger INSTANCE = new NoOpLogger();

    @Override
    public void log(SentryLevel level, String message, Object... args) {
    }

    @Override
    public void log(SentryLevel level, String message, Throwable throwable) {
    }

    @Override
    public void log(SentryLevel level, Throwable throwable, String message, Object... args) {
    }
}
