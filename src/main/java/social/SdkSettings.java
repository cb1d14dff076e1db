package social;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The Facebook SDK's app-wide settings: the application context and id, and its background executor. */
public final class SdkSettings {
    private static volatile Context applicationContext;
    private static volatile String applicationId;
    private static volatile Executor executor = Executors.newCachedThreadPool();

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

    public static Executor getExecutor() {
        return executor;
    }

    public static void setExecutor(Executor newExecutor) {
        executor = newExecutor;
    }
}
