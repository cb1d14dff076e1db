package io.sentry.android.replay.capture;

import io.sentry.ReplayType;
import io.sentry.IHub;
import io.sentry.ReplayRecording;
import io.sentry.SentryOptions;
import io.sentry.android.replay.l_2;
import io.sentry.protocol.t_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/** Makes replay segments. */
public final class j {
    private j() {
    }

    /**
     * Makes the segment of the cached frames from start to start + duration: the replay event and a
     * recording of the events and breadcrumbs. Without frames in that span no segment is made (null).
     */
    public static Object a(IHub hub, SentryOptions options, long duration, Date start, t_2 replayId, int segmentId,
            int height, int width, ReplayType type, io.sentry.android.replay.k_2 cache, int frameRate, int bitRate,
            String screenAtStart, List<?> breadcrumbs, LinkedList<?> events) {
        long from = start.getTime();
        List<l_2> frames = new ArrayList<>();
        for (l_2 frame : cache.e0) {
            if (frame.b >= from && frame.b <= from + duration) {
                frames.add(frame);
            }
        }
        if (frames.isEmpty()) {
            return null;
        }
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("replay_id", replayId);
        event.put("segment_id", segmentId);
        event.put("timestamp", new Date(from + duration));
        event.put("replay_start_timestamp", start);
        event.put("replay_type", type);
        event.put("screen", screenAtStart);
        event.put("size", width + "x" + height);
        event.put("frame_rate", frameRate);
        event.put("bit_rate", bitRate);
        event.put("frames", frames);
        List<Object> payload = new ArrayList<>(events);
        if (breadcrumbs != null) {
            payload.addAll(breadcrumbs);
        }
        ReplayRecording recording = new ReplayRecording();
        recording.Y = payload;
        return new k_2(event, recording);
    }
}
