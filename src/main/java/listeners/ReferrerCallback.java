package listeners;

import android.content.Context;
import android.content.SharedPreferences;

import referrer.ReferrerClient;

/**
 * Takes the install referrer once the client is connected. A Facebook referrer is stored as
 * install_referrer; once the lookup is done, is_referrer_updated is set so it is not repeated.
 */
public class ReferrerCallback {
    private final ReferrerClient client;
    public final Object callback;

    public ReferrerCallback(ReferrerClient client, Object callback) {
        this.client = client;
        this.callback = callback;
    }

    public void onSetupFinished(int responseCode) {
        if (responseCode != ReferrerClient.OK && responseCode != ReferrerClient.FEATURE_NOT_SUPPORTED) {
            return;
        }
        SharedPreferences.Editor prefs = client.context
                .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE).edit();
        String referrer = responseCode == ReferrerClient.OK ? client.getInstallReferrer() : null;
        if (referrer != null && (referrer.contains("fb") || referrer.contains("facebook"))) {
            prefs.putString("install_referrer", referrer);
        }
        prefs.putBoolean("is_referrer_updated", true).apply();
    }
}
