/*
 * Collects pending events in one list per application id, which is taken from the TokenAppId, and
 * keeps ids in first-seen order. Every method locks the instance, and the reads return copies.
 */
package store;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import appevents.AppEvent;
import appevents.TokenAppId;

/**
 * Pending events, per application id.
 */
public final class EventCollection {
    private final Map<String, List<AppEvent>> events = new LinkedHashMap<>();

    public synchronized void addEvent(TokenAppId app, AppEvent event) {
        events.computeIfAbsent(app.applicationId, id -> new ArrayList<>()).add(event);
    }

    public synchronized List<AppEvent> get(String applicationId) {
        // An unknown id yields a new empty list. Changing the returned list leaves the stored
        // events untouched.
        return new ArrayList<>(events.getOrDefault(applicationId, new ArrayList<>()));
    }

    public synchronized List<String> applicationIds() {
        return new ArrayList<>(events.keySet());
    }
}
