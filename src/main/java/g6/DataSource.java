package g6;

import java.io.IOException;

/** A source of data that holds resources until closed. */
public interface DataSource {
    void close() throws IOException;
}
