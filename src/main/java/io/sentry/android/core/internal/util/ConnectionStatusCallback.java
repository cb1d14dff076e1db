/*
 * Connects Android network callbacks to a connection observer: each time a network becomes
 * available or is lost, it asks the provider for the current status and passes that status to the
 * observer.
 */
package io.sentry.android.core.internal.util;

import android.net.ConnectivityManager;
import android.net.Network;

import io.sentry.IConnectionStatusObserver;
import io.sentry.MultiCallbackHolder;

/** Network callback that tells the observer the provider's current status on each change. */
public final class ConnectionStatusCallback extends ConnectivityManager.NetworkCallback {
    public final MultiCallbackHolder provider;
    public final IConnectionStatusObserver observer;

    public ConnectionStatusCallback(MultiCallbackHolder provider, IConnectionStatusObserver observer) {
        this.provider = provider;
        this.observer = observer;
    }

    @Override
    public void onAvailable(Network network) {
        // The network argument is ignored; the reported status comes from the provider alone.
        observer.onConnectionStatusChanged(provider.getConnectionStatus());
    }

    @Override
    public void onLost(Network network) {
        observer.onConnectionStatusChanged(provider.getConnectionStatus());
    }
}
