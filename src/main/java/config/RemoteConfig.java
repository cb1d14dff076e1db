/*
 * Holds one app's Remote Config values and custom signals with fetch settings; the last-fetch
 * fields start out as never fetched.
 */
package config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** Remote Config of one app: its fetched values, settings and custom signals. */
public class RemoteConfig {
    public final Executor executor;
    public final Map<String, String> values = new HashMap<>();
    public final Map<String, String> customSignals = new HashMap<>();
    public long fetchTimeoutSeconds = 60;
    /**
     * Twelve hours in seconds: 12 × 60 × 60 = 43200.
     */
    public long minimumFetchIntervalSeconds = 12 * 60 * 60;
    public long lastFetchTimeMillis = -1;
    public String lastFetchStatus = "noFetchYet";

    public RemoteConfig(Executor executor) {
        this.executor = executor;
    }

    /**
     * Returns a copy, so callers cannot change the stored values through it.
     */
    public Map<String, String> getAll() {
        return new HashMap<>(values);
    }
}
