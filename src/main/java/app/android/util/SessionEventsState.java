package app.android.util;

import java.util.ArrayList;
import java.util.List;

/** The app events of one session that are not sent yet. */
public class SessionEventsState {
    private List<Object> events = new ArrayList<>();

    public synchronized void addEvent(Object event) {
        events.add(event);
    }

    /** Hands over the events, which this state then forgets. */
    public synchronized List<Object> getEventsToPersist() {
        List<Object> result = events;
        events = new ArrayList<>();
        return result;
    }
}
