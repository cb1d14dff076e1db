package appevents;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import store.EventCollection;

/**
 * Events waiting to be sent, added one by one on the queue's own thread.
 */
public final class EventQueue {
    public static final EventCollection pending = new EventCollection();
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private EventQueue() {
    }
}
