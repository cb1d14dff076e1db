/*
 * Builds one replay segment from a cache's frames. It keeps the frames whose timestamps fall
 * inside the segment window, describes the segment in an insertion-ordered map, and packs events
 * and breadcrumbs into a recording. Callers get a ReplaySegment, or null when no frame falls in
 * the window, so they must check the result.
 */
package io.sentry.android.replay.capture;

import io.sentry.ReplayType;
import io.sentry.IHub;
import io.sentry.ReplayRecording;
import io.sentry.SentryOptions;
import io.sentry.android.replay.ReplayFrame;
import io.sentry.protocol.SentryId;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/** Makes replay segments. */
public final class ReplaySegmentFactory {
    private ReplaySegmentFactory() {
    }

    /**
     * Makes the segment of the cached frames from start to start + duration: the replay event and a
     * recording of the events and breadcrumbs. Without frames in that span no segment is made (null).
     */
    public static Object createSegment(IHub hub, SentryOptions options, long duration, Date start, SentryId replayId, int segmentId,
            int height, int width, ReplayType type, io.sentry.android.replay.ReplayCache cache, int frameRate, int bitRate,
            String screenAtStart, List<?> breadcrumbs, LinkedList<?> events) {
        long from = start.getTime();
        List<ReplayFrame> frames = new ArrayList<>();
        for (ReplayFrame frame : cache.frames) {
            // Both ends are inclusive: with start 10000 and duration 5000, frames at 10000 and
            // 15000 are kept, but one at 15001 is not.
            if (frame.timestamp >= from && frame.timestamp <= from + duration) {
                frames.add(frame);
            }
        }
        if (frames.isEmpty()) {
            return null;
        }
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("replay_id", replayId);
        event.put("segment_id", segmentId);
        // The segment timestamp is its end time, which is start plus duration.
        event.put("timestamp", new Date(from + duration));
        event.put("replay_start_timestamp", start);
        event.put("replay_type", type);
        event.put("screen", screenAtStart);
        // Width comes first, so a width of 1080 and a height of 1920 give "1080x1920".
        event.put("size", width + "x" + height);
        event.put("frame_rate", frameRate);
        event.put("bit_rate", bitRate);
        event.put("frames", frames);
        // Events come first, then breadcrumbs in their given order; null breadcrumbs add nothing.
        List<Object> payload = new ArrayList<>(events);
        if (breadcrumbs != null) {
            payload.addAll(breadcrumbs);
        }
        ReplayRecording recording = new ReplayRecording();
        recording.payload = payload;
        return new ReplaySegment(event, recording);
    }
}
