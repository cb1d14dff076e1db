package upstream;

import java.io.IOException;

/** An HTTP response whose status is not 2xx. */
public class HttpStatusError extends IOException {
    public final int responseCode;

    public HttpStatusError(int responseCode) {
        super("Response code: " + responseCode);
        this.responseCode = responseCode;
    }
}
