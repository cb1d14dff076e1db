package io.sentry.android.core;

import android.content.Context;
import android.net.ConnectivityManager;

import io.sentry.ILogger;

/** Adds network breadcrumbs: context, logger, lock and networkCallback, the registered callback. */
public class NetworkBreadcrumbsIntegration {
    public final Context context;
    public final ILogger logger;
    public final Object lock = new Object();
    public ConnectivityManager.NetworkCallback networkCallback;

    public NetworkBreadcrumbsIntegration(Context context, ILogger logger) {
        this.context = context;
        this.logger = logger;
    }
}
