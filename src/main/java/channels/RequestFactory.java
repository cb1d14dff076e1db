package channels;

import java.io.IOException;

/**
 * Creates and opens the data channel of an RTP stream.
 */
public interface RequestFactory {
    DataChannel newRequest(int trackId) throws IOException;
}
