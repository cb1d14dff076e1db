/*
 * Records a native login's outcome in the fields LoginHandler keeps: success stores the values,
 * failure clears them and stores the error.
 */
package login;

import android.os.Bundle;

import I4.LoginRequest;

/** Logs in through the native app. */
public class NativeLoginHandler extends LoginHandler {
    public void onSuccess(LoginRequest request, Bundle values) {
        result = values;
    }

    public void onFailure(LoginRequest request, String type, String message, String code) {
        fail(type, message, code);
    }
}
