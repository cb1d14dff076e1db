package io.sentry.android.core;

import io.sentry.SentryLevel;

/** Records system events as breadcrumbs; d0 is the start lock, c0 is set once closed, a starts the receiver. */
public final class SystemEventsBreadcrumbsIntegration {
    public final Object d0 = new Object();
    public boolean c0;
    public SentryAndroidOptions options;

    public void a(SentryAndroidOptions options) {
        this.options = options;
        options.getLogger().log(SentryLevel.DEBUG, "SystemEventsBreadcrumbsIntegration installed.");
    }
}
