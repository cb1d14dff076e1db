package app.arrays;

public final class FileUtils {
    /** Returns the value; a null value throws IllegalArgumentException with the message. */
    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }
}
