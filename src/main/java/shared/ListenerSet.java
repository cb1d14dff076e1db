package shared;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Listeners told of events; queued events are delivered in order by flushEvents. */
public class ListenerSet {
    public final List<Object> listeners = new CopyOnWriteArrayList<>();
    private final ArrayDeque<Runnable> queued = new ArrayDeque<>();

    private boolean released;

    public void queueEvent(int eventFlag, Event event) {
        if (released) {
            return;
        }
        queued.add(() -> {
            for (Object listener : listeners) {
                event.invoke(listener);
            }
        });
    }

    public void flushEvents() {
        while (!queued.isEmpty()) {
            queued.poll().run();
        }
    }

    /** Drops the listeners and any queued events; later events are ignored. */
    public void release() {
        released = true;
        listeners.clear();
        queued.clear();
    }

    /** What one event does to a listener. */
    public interface Event {
        void invoke(Object listener);
    }
}
