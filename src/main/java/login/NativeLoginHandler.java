package login;

import android.os.Bundle;

import I4.t_2;

/** Logs in through the native app. */
public class NativeLoginHandler extends LoginHandler {
    public void onSuccess(t_2 request, Bundle values) {
        result = values;
    }

    public void onFailure(t_2 request, String type, String message, String code) {
        fail(type, message, code);
    }
}
