// Stand-in for Install Referrer (InstallReferrerClient): serves storeReferrer, else answers FEATURE_NOT_SUPPORTED.
package referrer;

import android.content.Context;

import listeners.ReferrerCallback;

/** Client of the app store's install-referrer service. */
public class ReferrerClient {
    public static final int OK = 0;
    public static final int FEATURE_NOT_SUPPORTED = 2;
    public static String storeReferrer;

    public final Context context;

    public ReferrerClient(Context context) {
        this.context = context;
    }

    /** Starts the connection; the listener is told how the setup ended. */
    public void connect(ReferrerCallback listener) {
        listener.onSetupFinished(storeReferrer != null ? OK : FEATURE_NOT_SUPPORTED);
    }

    public String getInstallReferrer() {
        return storeReferrer;
    }
}
