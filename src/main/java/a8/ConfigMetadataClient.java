package a8;

import android.content.SharedPreferences;

import java.util.Date;

/** Fetch and real-time stream state kept in shared preferences (a), guarded by b. */
public class ConfigMetadataClient {
    public static final Date g = new Date(-1L);

    public final SharedPreferences a;
    public final Object b = new Object();

    public ConfigMetadataClient(SharedPreferences preferences) {
        a = preferences;
    }

    /** Records a failed fetch. */
    public void g() {
        synchronized (b) {
            a.edit().putInt("last_fetch_status", 1).apply();
        }
    }

    /** Records a throttled fetch. */
    public void h() {
        synchronized (b) {
            a.edit().putInt("last_fetch_status", 2).apply();
        }
    }

    /** Stores the count of failed stream connections and when their backoff ends. */
    public void f(int failedStreams, Date backoffEnd) {
        synchronized (b) {
            a.edit().putInt("num_failed_realtime_streams", failedStreams)
                    .putLong("realtime_backoff_end_time_in_millis", backoffEnd.getTime()).apply();
        }
    }
}
