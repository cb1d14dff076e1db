package app.arrays;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class FileUtils {
    /** Returns the value; a null value throws IllegalArgumentException with the message. */
    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    /** The whole content of the file. */
    public static byte[] readBytes(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }
}
