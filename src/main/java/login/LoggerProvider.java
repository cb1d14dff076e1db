package login;

import android.content.Context;
import android.os.Bundle;

import social.SdkSettings;

/**
 * Hands out the login logger, created on first use for the SDK's app id.
 */
public final class LoggerProvider {
    public static final LoggerProvider INSTANCE = new LoggerProvider();
    private LoginLogger logger;

    /** Without a context the SDK's application context is used. */
    public synchronized LoginLogger getLogger(Context context) {
        Context ctx = context != null ? context : SdkSettings.getApplicationContext();
        if (logger == null) {
            logger = new LoginLogger(ctx, SdkSettings.getApplicationId());
        }
        return logger;
    }

    /** The parameters every login event starts from, for the given logger id. */
    public static Bundle newBundle(String authId) {
        Bundle bundle = new Bundle();
        bundle.putLong("1_timestamp_ms", System.currentTimeMillis());
        bundle.putString("0_auth_logger_id", authId);
        bundle.putString("3_method", "");
        bundle.putString("2_result", "");
        bundle.putString("5_error_message", "");
        bundle.putString("4_error_code", "");
        bundle.putString("6_extras", "");
        return bundle;
    }
}
