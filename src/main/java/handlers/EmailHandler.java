package handlers;

import messaging.MethodResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kind 2 answers the user's email from a "me" request: null without an object, an error when
 * the object has no email.
 */
public final class EmailHandler {
    public final int kind;
    public final MethodResult result;

    public EmailHandler(int kind, MethodResult result) {
        this.kind = kind;
        this.result = result;
    }

    public void onCompleted(JSONObject object) {
        if (object == null) {
            result.success(null);
            return;
        }
        try {
            result.success(object.getString("email"));
        } catch (JSONException e) {
            result.error("UNKNOWN", "Can't get email", null);
        }
    }
}
