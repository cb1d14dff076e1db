package audio;

import android.os.Handler;

import java.util.function.BiConsumer;

/**
 * Relays events to a listener on the handler's thread: the listener gets each event's kind and value.
 * Crashlytics uses the same holder for its controller.
 */
public class EventRelay {
    public Handler handler;
    public BiConsumer<Integer, Object> listener;
    public Object controller;
}
