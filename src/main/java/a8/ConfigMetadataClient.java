package a8;

import android.content.SharedPreferences;

import java.util.Date;

/** Fetch and real-time stream state kept in shared preferences (a), guarded by b. */
public class ConfigMetadataClient {
    public static final Date NO_BACKOFF_TIME = new Date(-1L);

    public final SharedPreferences sharedPreferences;
    public final Object lock = new Object();

    public ConfigMetadataClient(SharedPreferences preferences) {
        sharedPreferences = preferences;
    }

    /** Records a failed fetch. */
    public void updateLastFetchAsFailed() {
        synchronized (lock) {
            sharedPreferences.edit().putInt("last_fetch_status", 1).apply();
        }
    }

    /** Records a throttled fetch. */
    public void updateLastFetchAsThrottled() {
        synchronized (lock) {
            sharedPreferences.edit().putInt("last_fetch_status", 2).apply();
        }
    }

    /** Stores the count of failed stream connections and when their backoff ends. */
    public void setRealtimeBackoffMetadata(int failedStreams, Date backoffEnd) {
        synchronized (lock) {
            sharedPreferences.edit().putInt("num_failed_realtime_streams", failedStreams)
                    .putLong("realtime_backoff_end_time_in_millis", backoffEnd.getTime()).apply();
        }
    }
}
