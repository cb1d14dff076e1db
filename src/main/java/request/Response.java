package request;

import org.json.JSONObject;

/**
 * Reply of a request: its JSON body, or the error when the request failed.
 */
public class Response {
    public final JSONObject json;
    public final RequestError requestError;

    public Response(JSONObject json, RequestError requestError) {
        this.json = json;
        this.requestError = requestError;
    }
}
