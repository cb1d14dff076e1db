package io.sentry;

/** Told the connection status when it changes. */
public interface IConnectionStatusObserver {
    void onConnectionStatusChanged(ConnectionStatus status);
}
