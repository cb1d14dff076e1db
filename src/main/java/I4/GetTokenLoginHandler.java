package I4;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** Login handler that gets a token from the platform service (client Z). */
public class GetTokenLoginHandler {
    public A4.GetTokenClient Z;
    public final Map<String, Object> loggingExtras = new HashMap<>();
    private final LoginClient loginClient;

    public GetTokenLoginHandler(LoginClient loginClient) {
        this.loginClient = loginClient;
    }

    public LoginClient h() {
        return loginClient;
    }

    /** Completes the login with the service's result. */
    public void p(LoginRequest request, Bundle result) {
        loginClient.complete(result);
    }

    public void b(String key, Object value) {
        loggingExtras.put(key, value);
    }
}
