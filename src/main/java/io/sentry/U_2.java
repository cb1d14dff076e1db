/*
 * Declares a component that takes envelopes and can be started, queried and closed.
 */
package io.sentry;

import java.util.List;

public interface U_2 {
    void c(SentryEnvelope envelope);

    void close();

    D0_2 e(SentryEnvelope sentryEnvelope, List list, A1_2 sentryHint);

    boolean isRunning();

    void start();
}
