package upstream;

import java.io.IOException;

/** A read from the source failed. */
public class ConnectionFault extends IOException {
    public ConnectionFault(String message) {
        super(message);
    }
}
