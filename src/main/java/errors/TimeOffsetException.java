/*
 * An IOException with a message and a cause; UtcTimingParser throws it for unparsable time text.
 */
package errors;

import java.io.IOException;

/** Media that cannot be parsed: a malformed container or manifest. */
public class TimeOffsetException extends IOException {
    public TimeOffsetException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Builds the same exception as createMalformed, but takes the cause first.
     */
    public static TimeOffsetException forMalformedContainer(Throwable cause, String message) {
        return new TimeOffsetException(message, cause);
    }

    public static TimeOffsetException createMalformed(String message, Throwable cause) {
        return new TimeOffsetException(message, cause);
    }
}
