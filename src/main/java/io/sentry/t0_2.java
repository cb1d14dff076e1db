package io.sentry;

/** The logger that drops everything (Sentry's NoOpLogger). */
public final class t0_2 implements ILogger {
    public static final t0_2 X = new t0_2();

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
