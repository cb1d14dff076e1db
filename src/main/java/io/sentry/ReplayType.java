package io.sentry;

/** Type of a session replay: recorded for the whole session, or buffered until an error. */
public enum ReplayType {
    SESSION,
    BUFFER
}
