// Stand-in for Firebase firebase-common (com.google.firebase.FirebaseApp).
package firebaseapp;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/** A named Firebase app with its options and components. */
public class AppInstance {
    private static final Map<String, AppInstance> INSTANCES = new HashMap<>();

    public final Context context;
    public final String name;
    public final Map<String, String> options;
    public final Map<Class<?>, Object> components = new HashMap<>();
    public final AtomicBoolean deleted = new AtomicBoolean();
    /**
     * Fixed default of true, unlike FirebaseApp, which reads the stored setting or manifest
     * meta-data.
     */
    public boolean dataCollectionEnabled = true;

    /** Registers the app under its name. */
    public AppInstance(String name, Map<String, String> options) {
        this(null, name, options);
    }

    public AppInstance(Context context, String name, Map<String, String> options) {
        this.context = context;
        this.name = name;
        this.options = options;
        synchronized (INSTANCES) {
            // A reused name silently replaces the earlier app, unlike FirebaseApp.initializeApp,
            // which throws IllegalStateException.
            INSTANCES.put(name, this);
        }
    }

    public static AppInstance getDefault() {
        synchronized (INSTANCES) {
            AppInstance app = INSTANCES.get("[DEFAULT]");
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
            return app;
        }
    }

    public void checkNotDeleted() {
        if (deleted.get()) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    /** Name and "appId" option, each URL-safe base64 without padding, joined by "+". */
    public String getPersistenceKey() {
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return Base64.encodeToString(name.getBytes(StandardCharsets.UTF_8), flags) + "+"
                + Base64.encodeToString(options.get("appId").getBytes(StandardCharsets.UTF_8), flags);
    }

    public Boolean isDataCollectionEnabled() {
        checkNotDeleted();
        return dataCollectionEnabled;
    }

    public <T> T getComponent(Class<T> type) {
        checkNotDeleted();
        return type.cast(components.get(type));
    }
}
