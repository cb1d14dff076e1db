package player;

import java.util.LinkedHashMap;
import java.util.Map;

/** The periods of the media, by uid, with each period's start in its window. */
public class MediaTimeline {
    public final Map<Object, Long> periodStarts = new LinkedHashMap<>();

    public boolean isEmpty() {
        return periodStarts.isEmpty();
    }

    /** Fills period for the given uid; an unknown uid throws IllegalArgumentException. */
    public Period getPeriodByUid(Object uid, Period period) {
        Long start = periodStarts.get(uid);
        if (start == null) {
            throw new IllegalArgumentException("Unknown period " + uid);
        }
        period.uid = uid;
        period.positionInWindowUs = start;
        return period;
    }

    public static final class Period {
        public Object uid;
        public long positionInWindowUs;
    }
}
