package login;

import android.os.Bundle;

import I4.LoginRequest;
import request.SdkException;

/** Logs in through a web page. */
public class WebLoginHandler extends LoginHandler {
    /** The same as onComplete. */
    public void complete(LoginRequest request, Bundle values, SdkException error) {
        onComplete(request, values, error);
    }
}
