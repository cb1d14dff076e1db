/*
 * Parses the first line of a server-time response as an ISO 8601 date-time with a zone offset and
 * returns it as epoch milliseconds.
 */
package dash;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;

import errors.TimeOffsetException;
import upstream.ManifestLoadable;

/** Reads an ISO 8601 server time with its zone, as milliseconds since the epoch. */
public final class UtcTimingParser implements ManifestLoadable.Parser {
    @Override
    public Object parse(Uri uri, InputStream in) throws IOException {
        // Only the first line is read. An empty stream gives null, which String.valueOf turns into
        // the text "null", so it fails to parse below.
        String line = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).readLine();
        try {
            // An offset such as Z or +01:00 is required; text without one throws
            // DateTimeParseException.
            return OffsetDateTime.parse(String.valueOf(line).trim()).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            // The parse failure becomes an IOException kept as the cause, so loaders treat it as a
            // load error.
            throw new TimeOffsetException("Invalid ISO 8601 time: " + line, e);
        }
    }
}
