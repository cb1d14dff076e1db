package messaging;

/** Handles a listener starting and stopping on an event stream. */
public interface MessageSink {
    void registerListener(Object arguments, EventSink sink);

    void resetListener(Object arguments);
}
