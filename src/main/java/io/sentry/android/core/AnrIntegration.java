package io.sentry.android.core;

import io.sentry.SentryLevel;

/** Watches for ANRs; Z is the start lock, Y is set once closed, a starts the watchdog (kept in watchdog). */
public final class AnrIntegration {
    public final Object startLock = new Object();
    public boolean isClosed;
    public SentryAndroidOptions options;
    public AnrWatchDog watchdog;

    public void startAnrWatchdog(SentryAndroidOptions options) {
        this.options = options;
        watchdog = new AnrWatchDog(options.getLogger());
        watchdog.start();
        options.getLogger().log(SentryLevel.DEBUG, "AnrIntegration installed.");
    }
}
