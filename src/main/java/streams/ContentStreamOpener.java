package streams;

import java.io.IOException;
import java.io.InputStream;

/** Fetches the data of one source as a stream. */
public interface ContentStreamOpener {
    InputStream open() throws IOException;
}
