package encoder;

import app.tasks.ErrorReporter;

/** The codec callback of an encoder. */
public class EncoderHandle {
    public final ErrorReporter encoder;

    public EncoderHandle(ErrorReporter encoder) {
        this.encoder = encoder;
    }
}
