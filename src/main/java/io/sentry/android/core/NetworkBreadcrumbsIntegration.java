package io.sentry.android.core;

import android.content.Context;
import android.net.ConnectivityManager;

import io.sentry.ILogger;

/** Adds network breadcrumbs: X context, Z logger, b0 lock, e0 the registered network callback. */
public class NetworkBreadcrumbsIntegration {
    public final Context X;
    public final ILogger Z;
    public final Object b0 = new Object();
    public ConnectivityManager.NetworkCallback e0;

    public NetworkBreadcrumbsIntegration(Context context, ILogger logger) {
        this.X = context;
        this.Z = logger;
    }
}
