package io.sentry;

/** Tells the device's connection status and type, and notifies observers when it changes. */
public interface IConnectionStatusProvider {
    ConnectionStatus getConnectionStatus();

    String getConnectionType();

    boolean addConnectionStatusObserver(IConnectionStatusObserver observer);

    void removeConnectionStatusObserver(IConnectionStatusObserver observer);
}
