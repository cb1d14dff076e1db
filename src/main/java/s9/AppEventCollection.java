/*
 * Groups unsent app events by key, giving each key its own SessionEventsState the first time it is
 * used. All three methods lock the same instance.
 */
package s9;

import java.util.HashMap;
import java.util.Set;

import app.android.util.b_2;
import app.android.util.SessionEventsState;

/** Unsent app events, by access token and application id. */
public class AppEventCollection {
    private final HashMap<b_2, SessionEventsState> states = new HashMap<>();

    public synchronized void addEvent(b_2 key, Object event) {
        // The first event for a key creates its state, and later events for an equal key are added
        // to that same state.
        states.computeIfAbsent(key, k -> new SessionEventsState()).addEvent(event);
    }

    public synchronized Set<b_2> keySet() {
        // This is the map's live key view, not a copy, so it shows keys added later.
        return states.keySet();
    }

    public synchronized SessionEventsState get(b_2 key) {
        return states.get(key);
    }
}
