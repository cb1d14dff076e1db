package upstream;

import java.io.IOException;

/** A read from the source failed. */
public class SizeFault extends IOException {
    public SizeFault(String message) {
        super(message);
    }
}
