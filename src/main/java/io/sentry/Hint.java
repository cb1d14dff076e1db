package io.sentry;

import java.util.HashMap;
import java.util.Map;

/** Extra data sent along with an event; f is the replay recording. */
public class Hint {
    public final Map<String, Object> data = new HashMap<>();
    public ReplayRecording replayRecording;
}
