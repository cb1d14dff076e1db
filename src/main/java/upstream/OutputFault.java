package upstream;

import java.io.IOException;

/** A read from the source failed. */
public class OutputFault extends IOException {
    public OutputFault(String message) {
        super(message);
    }
}
