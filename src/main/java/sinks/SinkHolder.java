package sinks;

import java.util.ArrayList;

import messaging.EventSink;

/** Queues events until a sink is set, then hands them over in order. */
public final class SinkHolder implements EventSink {
    public EventSink eventSink;
    private final ArrayList<Object> queue = new ArrayList<>();

    @Override
    public void success(Object event) {
        queue.add(event);
        notifyChanged();
    }

    public void notifyChanged() {
        if (eventSink == null) {
            return;
        }
        for (Object event : queue) {
            eventSink.success(event);
        }
        queue.clear();
    }
}
