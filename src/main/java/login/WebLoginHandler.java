package login;

import android.os.Bundle;

import request.SdkException;

/** Logs in through a web page. */
public class WebLoginHandler extends LoginHandler {
    /** Ends the login with the values, or with the error when there is one. */
    public void complete(LoginRequest request, Bundle values, SdkException error) {
        if (error != null) {
            fail(null, error.getMessage(), null);
        } else {
            result = values;
        }
    }
}
