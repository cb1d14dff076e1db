package app.request;

import org.json.JSONObject;

/**
 * A request to Zalo's token server. That server is not rebuilt: this stand-in gets no reply (null).
 */
public class TokenRequest {
    public JSONObject request() {
        return null;
    }
}
