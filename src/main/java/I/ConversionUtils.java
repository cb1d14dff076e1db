package I;

/** Value conversions. */
public final class ConversionUtils {
    private ConversionUtils() {
    }

    /** A number's long value, or a string parsed as one; anything else is 0. */
    public static long toLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
