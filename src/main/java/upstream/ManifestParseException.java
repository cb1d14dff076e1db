package upstream;

import java.io.IOException;

/** A failed read; reason is an error code, 2008 for a position out of range. */
public class ManifestParseException extends IOException {
    public static final int DEFAULT_REASON = 2000;
    public final int reason;

    public ManifestParseException(int reason) {
        super("Reason " + reason);
        this.reason = reason;
    }
}
