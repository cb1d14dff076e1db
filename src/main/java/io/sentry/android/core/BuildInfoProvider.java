package io.sentry.android.core;

import io.sentry.ILogger;

/** Answers questions about the device build (Sentry's BuildInfoProvider). */
public final class BuildInfoProvider {
    public final ILogger logger;

    public BuildInfoProvider(ILogger logger) {
        this.logger = logger;
    }
}
