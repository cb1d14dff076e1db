package io.sentry;

/** The hub that captures events (Sentry's IHub). */
public interface IHub {
    /** Captures a replay event with its hint. */
    void captureReplay(Object replayEvent, Hint hint);
}
