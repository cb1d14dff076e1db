package upstream;

import java.io.IOException;

/** A read from the source failed. */
public class BufferFault extends IOException {
    public BufferFault(String message) {
        super(message);
    }
}
