package io.sentry;

/** Sentry's executor service; close closes it, waiting up to the timeout. */
public interface ISentryExecutorService {
    void close(long timeoutMillis);
}
