package io.sentry;

/** A connection status. */
public enum ConnectionStatus {
    UNKNOWN,
    NO_PERMISSION,
    DISCONNECTED,
    CONNECTED
}
