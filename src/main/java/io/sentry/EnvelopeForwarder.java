package io.sentry;

/** Hands envelopes to its sender. */
public final class EnvelopeForwarder {
    public final U_2 X;

    public EnvelopeForwarder(U_2 sender) {
        X = sender;
    }

    public void h(SentryEnvelope envelope) {
        X.c(envelope);
    }
}
