package io.sentry;

/** The hub that captures events (Sentry's IHub). */
public interface C_2 {
}
