package io.sentry.android.core;

import io.sentry.SentryOptions;

/** Gives the outbox path of the options it holds. */
public final class OutboxDirPathProvider {
    public final SentryOptions options;

    public OutboxDirPathProvider(SentryOptions options) {
        this.options = options;
    }
}
