package data;

import java.io.IOException;

/**
 * A data source failed to open or read.
 */
public class DataException extends IOException {
    public DataException(Throwable cause) {
        super(cause);
    }
}
