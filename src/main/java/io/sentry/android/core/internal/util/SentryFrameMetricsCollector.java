package io.sentry.android.core.internal.util;

import android.view.Choreographer;

/** Collects frame metrics; choreographer is the Choreographer of its thread. */
public final class SentryFrameMetricsCollector {
    public Choreographer choreographer;
}
