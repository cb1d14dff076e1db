package encoder;

import events.Event;
import observable.ListenerRegistry;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** Byte-buffer input of an encoder; its state observers are told on their executors. */
public class StateObservable {
    public final Map<ListenerRegistry, Executor> listeners = new LinkedHashMap<>();
    public Event state = Event.INACTIVE;
}
