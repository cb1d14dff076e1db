package I4;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** Login handler that gets a token from the platform service (getTokenClient). */
public class GetTokenLoginHandler {
    public A4.GetTokenClient getTokenClient;
    public final Map<String, Object> loggingExtras = new HashMap<>();
    private final LoginClient loginClient;

    public GetTokenLoginHandler(LoginClient loginClient) {
        this.loginClient = loginClient;
    }

    public LoginClient getLoginClient() {
        return loginClient;
    }

    /** Completes the login with the service's result. */
    public void complete(LoginRequest request, Bundle result) {
        loginClient.complete(result);
    }

    public void addLoggingExtra(String key, Object value) {
        loggingExtras.put(key, value);
    }
}
