package io.sentry.hints;

/**
 * Marker interface.
 */
public interface h_2 {
}
