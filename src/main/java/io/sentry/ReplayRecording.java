package io.sentry;

import java.util.Collection;

/** A replay recording: its payload of recorded events. */
public class ReplayRecording {
    public Collection<?> payload;
}
