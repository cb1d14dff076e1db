package io.sentry.android.core;

import io.sentry.SentryOptions;

/** Gives the outbox path of the options it holds. */
public final class l_2 {
    public final SentryOptions X;

    public l_2(SentryOptions options) {
        this.X = options;
    }
}
