package streams;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closing that may not fail.
 */
public final class StreamUtils {
    private StreamUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            // nothing to do: the stream is given up either way
        }
    }
}
