package app.tasks;

import android.media.MediaFormat;

import java.util.function.Supplier;

import encoder.EncodeException;

/**
 * Receives the encoder's events.
 */
public interface EncoderCallback {
    void onEncodeStop();

    void onEncodeError(EncodeException error);

    /** The output format changed; ignored unless overridden. */
    default void onOutputConfigUpdate(Supplier<MediaFormat> config) {
    }

    /** One piece of encoded output; ignored unless overridden. */
    default void onEncodedData(EncodedData data) {
    }
}
