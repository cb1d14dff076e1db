package io.sentry.rrweb;

/** An event of a replay recording, at its timestamp in ms. */
public class RRWebEvent {
    public final long timestamp;

    public RRWebEvent(long timestamp) {
        this.timestamp = timestamp;
    }
}
