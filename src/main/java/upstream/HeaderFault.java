package upstream;

import java.io.IOException;

/** A read from the source failed. */
public class HeaderFault extends IOException {
    public HeaderFault(String message) {
        super(message);
    }
}
