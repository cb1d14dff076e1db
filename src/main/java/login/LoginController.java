package login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import I4.LoginRequest;

import mapcompat.CompactMap;

import messaging.MethodResult;

import nodes.ResultHolder;

import org.json.JSONException;
import org.json.JSONObject;

import social.SdkSettings;
import social.SessionToken;
import social.TokenStore;

import java.util.ArrayList;
import java.util.Map;

/**
 * Runs logins; preferences keeps its settings such as express_login_allowed, and callback is the
 * login callback whose primary holds the result waiting for the login to finish.
 */
public final class LoginController {
    public static final String TAG = "LoginManager";
    private static LoginController instance;
    public final SharedPreferences preferences;
    public ResultHolder callback;

    LoginController(Context context) {
        preferences = context.getSharedPreferences("com.facebook.loginManager", Context.MODE_PRIVATE);
    }

    public static synchronized LoginController getInstance() {
        if (instance == null) {
            instance = new LoginController(SdkSettings.getApplicationContext());
        }
        return instance;
    }

    /** Logs fb_mobile_login_complete with the result code, the error message and the extras. */
    public static void logCompleteLogin(Context context, LoginResultCode code, Map loggingExtras, Exception error,
            boolean wasLoginActivityTried, LoginRequest request) {
        LoginLogger logger = LoggerProvider.INSTANCE.getLogger(context);
        if (logger == null || request == null) {
            return;
        }
        Bundle bundle = LoggerProvider.newBundle(request.authId);
        bundle.putString("2_result", code.loggingValue);
        if (error != null && error.getMessage() != null) {
            bundle.putString("5_error_message", error.getMessage());
        }
        JSONObject extras = loggingExtras == null ? new JSONObject() : new JSONObject(loggingExtras);
        try {
            extras.put("try_login_activity", wasLoginActivityTried ? "1" : "0");
        } catch (JSONException e) {
            // The extras stay without the flag.
        }
        bundle.putString("6_extras", extras.toString());
        logger.eventLogger.logEvent("fb_mobile_login_complete", bundle);
    }

    /**
     * The login activity's result: an OK result carrying a token makes it the current one. The
     * waiting result, then cleared, gets the token map, {status: Cancel} when canceled, or an error.
     */
    public boolean onActivityResult(int resultCode, Intent data) {
        SessionToken token = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            token = SessionToken.fromBundle(data.getExtras());
            if (token != null) {
                TokenStore.Companion.getInstance().setCurrentToken(token, true);
            }
        }
        MethodResult pending = callback == null ? null : (MethodResult) callback.primary;
        if (pending != null) {
            callback.primary = null;
            CompactMap map = new CompactMap(0);
            if (token != null) {
                map.put("token", token.token);
                map.put("userId", token.userId);
                map.put("expires", token.expires.getTime());
                map.put("permissions", new ArrayList(token.permissions));
                map.put("declinedPermissions", new ArrayList(token.declinedPermissions));
                pending.success(map);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                map.put("status", "Cancel");
                pending.success(map);
            } else {
                pending.error("FAILED", "Log in attempt failed", null);
            }
        }
        return true;
    }
}
