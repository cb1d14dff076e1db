package io.sentry;

/** The hub: its options. */
public final class Hub {
    public final SentryOptions a;

    public Hub(SentryOptions options) {
        a = options;
    }
}
