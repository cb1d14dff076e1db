package app.tasks;

import encoder.EncodeException;

/**
 * Receives the encoder's events.
 */
public interface EncoderCallback {
    void onEncodeStop();

    void onEncodeError(EncodeException error);
}
