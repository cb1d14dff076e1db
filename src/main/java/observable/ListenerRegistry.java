package observable;

import events.Event;

/** Observer of a buffer provider's state. */
public interface ListenerRegistry {
    void post(Event event);
}
