package io.sentry;

import java.util.HashMap;
import java.util.Map;

/** Extra data sent along with an event, and its replayRecording. */
public class Hint {
    public final Map<String, Object> data = new HashMap<>();
    public ReplayRecording replayRecording;
}
