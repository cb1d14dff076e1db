package io.sentry.android.replay;

/** Hint that a replay comes from the previous run. */
public class PreviousReplayHint {
}
