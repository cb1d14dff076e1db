package io.sentry.android.replay;

/** Records the replay's windows; f0 is the screenshot recorder, null when not recording. */
public class D_2 {
    public x_2 f0;
}
