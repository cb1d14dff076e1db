package app.tasks;

/**
 * Receives the encoder's events.
 */
public interface EncoderCallback {
    void onEncodeStop();
}
