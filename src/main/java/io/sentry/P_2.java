package io.sentry;

/** Sentry's executor service; i closes it, waiting up to the timeout. */
public interface P_2 {
    void i(long timeoutMillis);
}
