package login;

import android.content.Context;

import app.sdk.ServiceClient;

/**
 * Asks the platform service for the login status of an app.
 */
public final class StatusClient extends ServiceClient {
    public final String applicationId;
    public final String loggerRef;
    public final String graphApiVersion;

    public StatusClient(Context context, String applicationId, String loggerRef, String graphApiVersion) {
        super(context);
        this.applicationId = applicationId;
        this.loggerRef = loggerRef;
        this.graphApiVersion = graphApiVersion;
    }
}
