package io.sentry.android.replay.capture;

import io.sentry.ReplayRecording;

/** A created replay segment: the replayEvent and its recording. */
public class ReplaySegment {
    public final Object replayEvent;
    public final ReplayRecording recording;

    public ReplaySegment(Object replayEvent, ReplayRecording recording) {
        this.replayEvent = replayEvent;
        this.recording = recording;
    }
}
