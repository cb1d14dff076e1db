package io.sentry.android.replay;

/** Records the replay's windows; f0 is the screenshot recorder, null when not recording. */
public class WindowRecorder {
    public ScreenshotRecorder recorder;
}
