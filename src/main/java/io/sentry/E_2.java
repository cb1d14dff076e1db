package io.sentry;

/** Told the connection status when it changes. */
public interface E_2 {
    void a(D_2 status);
}
