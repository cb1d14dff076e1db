package v4;

import java.io.Closeable;
import java.io.IOException;

/** File helpers of the picture selector. */
public final class PictureFileUtils {
    private PictureFileUtils() {
    }

    /** Closes the stream, if any, ignoring failures. */
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
