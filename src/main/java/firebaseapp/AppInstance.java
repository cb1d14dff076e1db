package firebaseapp;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/** A named Firebase app with its options and components. */
public class AppInstance {
    private static final Map<String, AppInstance> INSTANCES = new HashMap<>();

    public final String name;
    public final Map<String, String> options;
    public final Map<Class<?>, Object> components = new HashMap<>();
    public final AtomicBoolean deleted = new AtomicBoolean();
    public boolean dataCollectionEnabled = true;

    /** Registers the app under its name. */
    public AppInstance(String name, Map<String, String> options) {
        this.name = name;
        this.options = options;
        synchronized (INSTANCES) {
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

    public Boolean isDataCollectionEnabled() {
        checkNotDeleted();
        return dataCollectionEnabled;
    }

    public <T> T getComponent(Class<T> type) {
        checkNotDeleted();
        return type.cast(components.get(type));
    }
}
