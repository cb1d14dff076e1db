package io.sentry;

/** Tells the device's connection status and type, and notifies observers when it changes. */
public interface IConnectionStatusProvider {
    ConnectionStatus b();

    String h();

    boolean c(IConnectionStatusObserver observer);

    void m(IConnectionStatusObserver observer);
}
