// Stand-in for the Facebook SDK facebook-core (com.facebook.FacebookSdk).
package social;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The Facebook SDK's app-wide settings: the application context, app id and client token, and its background executor. */
public final class SdkSettings {
    public static final SdkSettings INSTANCE = new SdkSettings();
    private static volatile Context applicationContext;
    private static volatile String applicationId;
    private static volatile Executor executor = Executors.newCachedThreadPool();
    private static volatile String clientToken;

    /** Keeps the application context and reads the app id and client token meta-data present. */
    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
        try {
            ApplicationInfo info = applicationContext.getPackageManager()
                    .getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.getString("com.facebook.sdk.ApplicationId") != null) {
                applicationId = metaData.getString("com.facebook.sdk.ApplicationId");
            }
            if (metaData != null) {
                clientToken = metaData.getString("com.facebook.sdk.ClientToken");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // No meta-data: the app id and client token stay as they are.
        }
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

    public static Executor getExecutor() {
        return executor;
    }

    public static void setExecutor(Executor newExecutor) {
        executor = newExecutor;
    }

    public static String getClientToken() {
        return clientToken;
    }

    public static String getGraphApiVersion() {
        return "v17.0";
    }

    public static String getGraphDomain() {
        return "facebook.com";
    }
}
