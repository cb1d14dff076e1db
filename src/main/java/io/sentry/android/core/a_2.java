package io.sentry.android.core;

import java.util.concurrent.atomic.AtomicBoolean;

/** ANR watchdog: f0 is when the main thread last answered (uptime ms), g0 whether an ANR was reported. */
public class a_2 {
    public volatile long f0;
    public final AtomicBoolean g0 = new AtomicBoolean(false);
}
