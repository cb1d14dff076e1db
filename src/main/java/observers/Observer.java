package observers;

/**
 * Told of new values and of an initialized decoder.
 */
public interface Observer {
    void onValue(Object value);

    void onDecoderInitialized(String decoderName, long initializedTimestampMs);
}
