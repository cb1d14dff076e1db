// Stand-in for the Zalo token server: request() gets no reply (null).
package app.request;

import org.json.JSONObject;

/** A request to Zalo's token server. */
public class TokenRequest {
    public JSONObject request() {
        return null;
    }
}
