/*
 * Passes each envelope given to forward on to the sender given at construction.
 */
package io.sentry;

/** Hands envelopes to its sender. */
public final class EnvelopeForwarder {
    public final U_2 envelopeSender;

    public EnvelopeForwarder(U_2 sender) {
        envelopeSender = sender;
    }

    public void forward(SentryEnvelope envelope) {
        envelopeSender.c(envelope);
    }
}
