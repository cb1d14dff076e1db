package io.sentry.android.core.internal.util;

import android.view.Choreographer;

/** Collects frame metrics; h0 is the Choreographer of its thread. */
public final class l_2 {
    public Choreographer h0;
}
