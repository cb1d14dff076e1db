package io.sentry.android.core;

import io.sentry.ILogger;

/** Answers questions about the device build (Sentry's BuildInfoProvider). */
public final class C_2 {
    public final ILogger X;

    public C_2(ILogger logger) {
        this.X = logger;
    }
}
