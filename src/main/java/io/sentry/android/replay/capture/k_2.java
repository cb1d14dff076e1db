package io.sentry.android.replay.capture;

import io.sentry.I0_2;

/** A created replay segment: a the replay event, b its recording. */
public class k_2 {
    public final Object a;
    public final I0_2 b;

    public k_2(Object replayEvent, I0_2 recording) {
        this.a = replayEvent;
        this.b = recording;
    }
}
