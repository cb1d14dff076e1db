package io.sentry.android.replay.capture;

import io.sentry.ReplayRecording;

/** A created replay segment: a the replay event, b its recording. */
public class ReplaySegment {
    public final Object a;
    public final ReplayRecording b;

    public ReplaySegment(Object replayEvent, ReplayRecording recording) {
        this.a = replayEvent;
        this.b = recording;
    }
}
