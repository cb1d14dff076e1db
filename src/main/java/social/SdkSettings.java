package social;

import android.content.Context;

/** The Facebook SDK's app-wide settings: the application context and id. */
public final class SdkSettings {
    private static volatile Context applicationContext;
    private static volatile String applicationId;

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        if (applicationContext == null) {
            throw new IllegalStateException("The SDK has not been initialized, make sure to call sdkInitialize() first.");
        }
        return applicationContext;
    }

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    public static String getApplicationId() {
        return applicationId;
    }
}
