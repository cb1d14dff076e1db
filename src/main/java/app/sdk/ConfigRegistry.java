/*
 * Process-wide map from application id to fetched AppSettings, filled by PeriodicTask and read
 * through querySettings.
 */
package app.sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The settings fetched so far, by app id. */
public final class ConfigRegistry {
    public static final ConfigRegistry INSTANCE = new ConfigRegistry();
    public static final Map<String, AppSettings> fetchedAppSettings = new ConcurrentHashMap<>();

    public static AppSettings querySettings(String applicationId, boolean forceRequery) {
        // ConcurrentHashMap rejects a null key, hence the null check; forceRequery is not
        // consulted.
        return applicationId == null ? null : fetchedAppSettings.get(applicationId);
    }
}
