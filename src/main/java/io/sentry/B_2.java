package io.sentry;

/** The hub: its options. */
public final class B_2 {
    public final SentryOptions a;

    public B_2(SentryOptions options) {
        a = options;
    }
}
