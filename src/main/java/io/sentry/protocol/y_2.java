package io.sentry.protocol;

import java.util.List;

/** Stack trace of an exception: its frames; Z marks a snapshot. */
public class y_2 {
    public final List<SentryStackFrame> frames;
    public Boolean Z;

    public y_2(List<SentryStackFrame> frames) {
        this.frames = frames;
    }
}
