package io.sentry;

/**
 * Adds f(), which returns a protocol SentryId, on top of S_2.
 */
public interface T_2 extends S_2 {
    N1_2 a();

    io.sentry.protocol.SentryId f();

    void g(R1_2 scopeState, boolean abandonStaleSpan, x_2 spanLifecycleListener);

    String getName();

    void j();
}
