package io.sentry;

/** A connection status. */
public enum D_2 {
    UNKNOWN,
    NO_PERMISSION,
    DISCONNECTED,
    CONNECTED
}
