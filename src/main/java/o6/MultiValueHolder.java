package o6;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * Holds X, Y and Z for a job picked by kind. Kind 10 finishes a token login with the user info of
 * the token (X the result, Y the handler, Z the request); elsewhere Y is the surface processor.
 */
public class MultiValueHolder {
    public final Object X;
    public final Object Y;
    public final Object Z;
    public final int kind;

    public MultiValueHolder(Object x, Object y, Object z, int kind) {
        X = x;
        Y = y;
        Z = z;
        this.kind = kind;
    }

    /** The user's id completes the login; without user info the next handler is tried. */
    public void onUserInfo(JSONObject userInfo) {
        I4.GetTokenLoginHandler handler = (I4.GetTokenLoginHandler) Y;
        if (userInfo == null) {
            handler.getLoginClient().tryNextHandler();
            return;
        }
        Bundle result = (Bundle) X;
        result.putString("com.facebook.platform.extra.USER_ID", userInfo.optString("id"));
        handler.complete((I4.LoginRequest) Z, result);
    }
}
