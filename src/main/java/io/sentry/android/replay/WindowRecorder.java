package io.sentry.android.replay;

/** Records the replay's windows; recorder is the screenshot recorder, null when not recording. */
public class WindowRecorder {
    public ScreenshotRecorder recorder;
}
