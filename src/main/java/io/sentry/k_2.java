package io.sentry;

/** Hands envelopes to its sender. */
public final class k_2 {
    public final U_2 X;

    public k_2(U_2 sender) {
        X = sender;
    }

    public void h(J1_2 envelope) {
        X.c(envelope);
    }
}
