package shared;

import java.util.HashMap;
import java.util.Map;

import common.PeriodTracker;
import media.SourcePeriodId;

/** Sends playback events, stamped with the period they belong to, to its listeners. */
public class EventCollector {
    public final Object periodTracker = new PeriodTracker();
    public final ListenerSet listeners = new ListenerSet();
    /** The last event time of each event flag. */
    public final Map<Integer, EventTime> eventTimes = new HashMap<>();

    public EventTime eventTimeFor(SourcePeriodId periodId) {
        return new EventTime(periodId);
    }

    /** The event time of the playing period. */
    public EventTime currentEventTime() {
        return eventTimeFor((SourcePeriodId) ((PeriodTracker) periodTracker).playingPeriod);
    }

    public void sendEvent(EventTime eventTime, int eventFlag, ListenerSet.Event event) {
        eventTimes.put(eventFlag, eventTime);
        listeners.queueEvent(eventFlag, event);
        listeners.flushEvents();
    }

    /** The period an event belongs to (null outside any period). */
    public static final class EventTime {
        public final SourcePeriodId periodId;

        public EventTime(SourcePeriodId periodId) {
            this.periodId = periodId;
        }
    }
}
