package io.sentry.android.core.internal.util;

import android.net.ConnectivityManager;
import android.net.Network;

import io.sentry.E_2;
import io.sentry.W1_2;

/** Network callback that tells the observer the provider's current status on each change. */
public final class a_2 extends ConnectivityManager.NetworkCallback {
    public final W1_2 provider;
    public final E_2 observer;

    public a_2(W1_2 provider, E_2 observer) {
        this.provider = provider;
        this.observer = observer;
    }

    @Override
    public void onAvailable(Network network) {
        observer.a(provider.b());
    }

    @Override
    public void onLost(Network network) {
        observer.a(provider.b());
    }
}
