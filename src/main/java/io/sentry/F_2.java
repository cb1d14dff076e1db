package io.sentry;

/** Tells the device's connection status and type, and notifies observers when it changes. */
public interface F_2 {
    D_2 b();

    String h();

    boolean c(E_2 observer);

    void m(E_2 observer);
}
