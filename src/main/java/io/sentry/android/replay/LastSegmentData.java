package io.sentry.android.replay;

import io.sentry.ReplayType;

import java.util.Collection;
import java.util.Date;

/**
 * The last segment of a replay: a config, b cache, c start, d segment id, e duration ms, f replay
 * type, g screen at start, h recorded events.
 */
public class LastSegmentData {
    public final ScreenshotRecorderConfig a;
    public final ReplayCache b;
    public final Date c;
    public final int d;
    public final long e;
    public final ReplayType f;
    public final String g;
    public final Collection<?> h;

    public LastSegmentData(ScreenshotRecorderConfig config, ReplayCache cache, Date start, int segmentId, long duration, ReplayType type, String screenAtStart,
            Collection<?> events) {
        this.a = config;
        this.b = cache;
        this.c = start;
        this.d = segmentId;
        this.e = duration;
        this.f = type;
        this.g = screenAtStart;
        this.h = events;
    }
}
