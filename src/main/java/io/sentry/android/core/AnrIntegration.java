package io.sentry.android.core;

import io.sentry.SentryLevel;

/**
 * Watches for ANRs; startLock is the start lock, isClosed is set once closed, startAnrWatchdog
 * starts the watchdog (kept in watchdog).
 */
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
