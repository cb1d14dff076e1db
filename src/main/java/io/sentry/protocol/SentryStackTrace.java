package io.sentry.protocol;

import java.util.List;

/** Stack trace of an exception: its frames; snapshot marks a snapshot. */
public class SentryStackTrace {
    public final List<SentryStackFrame> frames;
    public Boolean snapshot;

    public SentryStackTrace(List<SentryStackFrame> frames) {
        this.frames = frames;
    }
}
