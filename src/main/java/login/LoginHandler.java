package login;

import android.os.Bundle;

import I4.LoginRequest;

import request.RequestError;
import request.SdkException;
import request.ServiceException;

/** A way to log in; keeps the outcome of its last attempt. */
public abstract class LoginHandler {
    public Bundle result;
    public String errorType;
    public String errorMessage;
    public String errorCode;

    /**
     * Checks the values a login returned: an error the server put there ("error_code",
     * "error_type", "error_message") is thrown as a ServiceException.
     */
    public void validateResult(LoginRequest request, Bundle values) {
        String type = values.getString("error_type");
        String message = values.getString("error_message");
        if (type != null || message != null || values.containsKey("error_code")) {
            RequestError error = new RequestError(values.getInt("error_code", -1), type, message);
            throw new ServiceException(error, message);
        }
    }

    /** Ends the login with the values, or with the error when there is one. */
    public void onComplete(LoginRequest request, Bundle values, SdkException error) {
        if (error != null) {
            fail(null, error.getMessage(), null);
        } else {
            result = values;
        }
    }

    protected void fail(String type, String message, String code) {
        result = null;
        errorType = type;
        errorMessage = message;
        errorCode = code;
    }
}
