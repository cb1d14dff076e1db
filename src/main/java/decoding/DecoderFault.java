package decoding;

import java.io.IOException;

/** Data could not be decoded. */
public class DecoderFault extends IOException {
    public DecoderFault(String message) {
        super(message);
    }
}
