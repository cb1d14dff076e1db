package upstream;

import java.io.IOException;

/** A request the network policy does not allow, such as cleartext traffic. */
public class NetworkError extends IOException {
    public NetworkError(String message) {
        super(message);
    }
}
