package listeners;

/** Takes a value. */
public interface ValueSink {
    void accept(Object value);
}
