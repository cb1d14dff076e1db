package io.sentry.config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Date helpers. */
public class DateUtils {
    /** Formats the date as an ISO-8601 UTC timestamp with milliseconds. */
    public static String getTimestamp(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /** Reads an ISO-8601 UTC timestamp (with or without milliseconds); a bad one throws. */
    public static Date getDateTime(String timestamp) {
        String pattern = timestamp.contains(".") ? "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" : "yyyy-MM-dd'T'HH:mm:ss'Z'";
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        format.setLenient(false);
        try {
            return format.parse(timestamp);
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException("timestamp is not ISO format " + timestamp, e);
        }
    }

    /** The date of the given epoch milliseconds. */
    public static Date getDateTimeFromMillis(long millis) {
        return new Date(millis);
    }
}
