package sorting;

import io.sentry.android.replay.ReplayFrame;
import io.sentry.rrweb.RRWebEvent;

import java.util.Comparator;

/** Kind 2 orders replay frames by timestamp; kind 3 orders recording events by timestamp. */
public class Comparators implements Comparator<Object> {
    private final int kind;

    public Comparators(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 2) {
            return Long.compare(((ReplayFrame) a).timestamp, ((ReplayFrame) b).timestamp);
        }
        return Long.compare(((RRWebEvent) a).timestamp, ((RRWebEvent) b).timestamp);
    }
}
