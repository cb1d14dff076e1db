// The app's own static helpers, not a stand-in for the support library.
package android.support.v4.media.session;

import io.sentry.ILogger;
import io.sentry.SentryLevel;

/** Static helpers gathered in one class. */
public final class MiscHelpers {
    /** Whether a cache dir path is set; logs when it is not. */
    public static boolean hasValidPath(String path, ILogger logger) {
        if (path == null || path.isEmpty()) {
            logger.logFormatted(SentryLevel.INFO, "No cached dir path is defined in options.");
            return false;
        }
        return true;
    }

    /** Renderer capabilities: the support bits joined, with the primary-decoder bit (1 << 7). */
    public static int createRendererCapabilities(int formatSupport, int adaptiveSupport, int tunnelingSupport, int offloadSupport) {
        return formatSupport | adaptiveSupport | tunnelingSupport | 128 | offloadSupport;
    }

    /** The name of an encoder state held as ordinal + 1 ("null" for 0, the number for an unknown state). */
    public static String encoderStateName(int state) {
        String[] names = {"null", "CONFIGURED", "STARTED", "PAUSED", "STOPPING", "PENDING_START",
            "PENDING_START_PAUSED", "PENDING_RELEASE", "ERROR", "RELEASED"};
        return state >= 0 && state < names.length ? names[state] : String.valueOf(state);
    }
}
