package app.sdk;

import app.android.util.Logger;

/**
 * The SDK's shared logger.
 */
public final class Logging {
    public static final Logger DEFAULT = new Logger();

    private Logging() {
    }
}
