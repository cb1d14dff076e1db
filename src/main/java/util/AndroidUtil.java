/*
 * Static helpers: a null-safe equality test, and parsing of xs:dateTime text into milliseconds
 * since the epoch.
 */
package util;

import android.os.Build;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.Objects;

import errors.TimeOffsetException;

public final class AndroidUtil {
    // The device's API level.
    public static int sdkLevel = Build.VERSION.SDK_INT;

    public static boolean areEqual(Object a, Object b) {
        // True when both are null, or when a.equals(b).
        return Objects.equals(a, b);
    }

    /** Milliseconds since the epoch of an xs:dateTime; one without a zone is UTC. */
    public static long parseDateTime(String value) throws TimeOffsetException {
        try {
            return OffsetDateTime.parse(value).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            try {
                // Reached only when the text has no zone offset; the local time is then read as
                // UTC.
                return LocalDateTime.parse(value).toInstant(ZoneOffset.UTC).toEpochMilli();
            } catch (DateTimeParseException e2) {
                // The cause kept is the second parse failure.
                throw new TimeOffsetException("Invalid date/time format: " + value, e2);
            }
        }
    }
}
