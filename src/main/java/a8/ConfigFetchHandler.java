package a8;

import M6.Task;
import M6.CompletableTask;

import app.multitask.MultiDispatchTask;

import java.io.IOException;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;

/** Fetches configs unless the cached ones are recent enough. */
public class ConfigFetchHandler {
    public final ConfigMetadataClient metadataClient;

    public ConfigFetchHandler(ConfigMetadataClient preferences) {
        metadataClient = preferences;
    }

    /**
     * The cached result while the last fetch is younger than the interval. Otherwise the config
     * server is asked, and the outcome and time of the fetch are recorded.
     */
    public Object fetchIfCacheExpired(Task cached, long minimumFetchIntervalSeconds, Map customHeaders) {
        long last = metadataClient.sharedPreferences.getLong("last_fetch_time_in_millis", -1L);
        if (cached.i() && last >= 0 && System.currentTimeMillis() - last < minimumFetchIntervalSeconds * 1000) {
            return A6.TaskUtils.forResult(cached.f());
        }
        Date now = new Date();
        CompletableTask task = new CompletableTask();
        try {
            task.setResult(new ConfigContainer(ConfigServer.fetch(), now.getTime()));
        } catch (IOException | JSONException e) {
            task.setException(e);
        }
        return new MultiDispatchTask(this, now, 19).then(task);
    }
}
