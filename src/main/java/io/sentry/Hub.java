package io.sentry;

/** The hub: its options. */
public final class Hub {
    public final SentryOptions sentryOptions;

    public Hub(SentryOptions options) {
        sentryOptions = options;
    }
}
