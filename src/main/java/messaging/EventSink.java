package messaging;

/** Receives the events of a stream. */
public interface EventSink {
    void success(Object event);
}
