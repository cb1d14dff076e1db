package login;

import android.os.Bundle;

import I4.t_2;

import request.SdkException;

/** Logs in through a web page. */
public class WebLoginHandler extends LoginHandler {
    /** Ends the login with the values, or with the error when there is one. */
    public void complete(t_2 request, Bundle values, SdkException error) {
        if (error != null) {
            fail(null, error.getMessage(), null);
        } else {
            result = values;
        }
    }
}
