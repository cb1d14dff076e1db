/*
 * Passes each completed request's JSON object to the email handler; onCompleted forwards the
 * object whatever the stored kind is.
 */
package callbacks;

import org.json.JSONObject;

import social.ApiRequest;

/**
 * Kind 3 hands a request's object to the email handler.
 */
public final class RequestCallback implements ApiRequest.Callback {
    public final int kind;
    public final handlers.EmailHandler handler;

    public RequestCallback(int kind, handlers.EmailHandler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void onCompleted(JSONObject object) {
        handler.onCompleted(object);
    }
}
