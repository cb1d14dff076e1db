/*
 * Groups eight values that describe the last segment of a replay. Each field is final and is set
 * once by the constructor, which stores the references it is given, including the events
 * collection, without copying them.
 */
package io.sentry.android.replay;

import io.sentry.ReplayType;

import java.util.Collection;
import java.util.Date;

/**
 * The last segment of a replay: recorderConfig, cache, segmentTimestamp (its start), segmentId,
 * durationMs, replayType, screenAtStart and the recorded events.
 */
public class LastSegmentData {
    public final ScreenshotRecorderConfig recorderConfig;
    public final ReplayCache cache;
    public final Date segmentTimestamp;
    public final int segmentId;
    public final long durationMs;
    public final ReplayType replayType;
    public final String screenAtStart;
    public final Collection<?> events;

    /**
     * Each argument maps to one field: start becomes segmentTimestamp and duration becomes
     * durationMs; nothing is checked, so null arguments are stored as they are.
     */
    public LastSegmentData(ScreenshotRecorderConfig config, ReplayCache cache, Date start, int segmentId, long duration, ReplayType type, String screenAtStart,
            Collection<?> events) {
        this.recorderConfig = config;
        this.cache = cache;
        this.segmentTimestamp = start;
        this.segmentId = segmentId;
        this.durationMs = duration;
        this.replayType = type;
        this.screenAtStart = screenAtStart;
        this.events = events;
    }
}
