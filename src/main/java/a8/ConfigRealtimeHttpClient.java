package a8;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The real-time config stream: httpRetriesRemaining connection retries remain, metadataClient keeps
 * the backoff state, clock is the clock; listeners get the stream's errors.
 */
public class ConfigRealtimeHttpClient {
    private static final int[] BACKOFF_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};

    public int httpRetriesRemaining = 8;
    public final ConfigMetadataClient metadataClient;
    public final Object clock = new Object();
    public final Set<Consumer<Z7.ConfigServerException>> listeners = new CopyOnWriteArraySet<>();
    public boolean connectionRunning;
    public long retryDelayMillis = -1;

    public ConfigRealtimeHttpClient(ConfigMetadataClient preferences) {
        metadataClient = preferences;
    }

    public synchronized void setConnectionRunning(boolean running) {
        connectionRunning = running;
    }

    /** Starts reading the update messages of the open connection. */
    public ConfigAutoFetch startAutoFetch(HttpURLConnection connection) {
        return new ConfigAutoFetch(connection);
    }

    /** Disconnects and closes the connection's streams; null is ignored. */
    public static void closeRealtimeHttpConnection(HttpURLConnection connection) {
        if (connection == null) {
            return;
        }
        connection.disconnect();
        try {
            connection.getInputStream().close();
            if (connection.getErrorStream() != null) {
                connection.getErrorStream().close();
            }
        } catch (IOException ignored) {
        }
    }

    public static boolean isStatusCodeRetryable(int statusCode) {
        return statusCode == 408 || statusCode == 429 || statusCode == 502 || statusCode == 503 || statusCode == 504;
    }

    /** One more failed stream: the next attempt waits a backoff that grows with the count. */
    public synchronized void recordFailedStreamConnection(Date failedAt) {
        int failed = metadataClient.sharedPreferences.getInt("num_failed_realtime_streams", 0) + 1;
        long backoff = BACKOFF_MINUTES[Math.min(failed, BACKOFF_MINUTES.length) - 1] * 60_000L;
        metadataClient.setRealtimeBackoffMetadata(failed, new Date(failedAt.getTime() + backoff));
    }

    /** The error message of a 403 answer's JSON body, or a generic one. */
    public static String parseForbiddenErrorResponseMessage(InputStream errorStream) {
        String fallback = "Unable to connect to the server, access is forbidden. HTTP status code: 403";
        if (errorStream == null) {
            return fallback;
        }
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int read; (read = errorStream.read(buffer)) != -1; ) {
                body.write(buffer, 0, read);
            }
            return new JSONObject(body.toString(StandardCharsets.UTF_8.name())).getJSONObject("error").getString("message");
        } catch (IOException | JSONException e) {
            return fallback;
        }
    }

    public void propagateErrors(Z7.ConfigServerException error) {
        for (Consumer<Z7.ConfigServerException> listener : listeners) {
            listener.accept(error);
        }
    }

    /** Schedules a new connection once the backoff ends, while retries remain; else reports. */
    public synchronized void retryHttpConnectionWhenBackoffEnds() {
        if (httpRetriesRemaining > 0) {
            httpRetriesRemaining--;
            long backoffEnd = metadataClient.sharedPreferences.getLong("realtime_backoff_end_time_in_millis", -1L);
            retryDelayMillis = Math.max(0, backoffEnd - System.currentTimeMillis());
        } else {
            propagateErrors(new Z7.ConfigServerException("Unable to connect to the server. Check your connection and try again.", 0, 1));
        }
    }
}
