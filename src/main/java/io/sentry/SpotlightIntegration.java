package io.sentry;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Sends envelopes to a local Spotlight sidecar; sentryOptions is the options, logger their logger. */
public final class SpotlightIntegration {
    public final SentryOptions sentryOptions;
    public final ILogger logger;

    public SpotlightIntegration(SentryOptions options) {
        sentryOptions = options;
        logger = options == null ? NoOpLogger.INSTANCE : options.getLogger();
    }

    /** Opens a gzip envelope POST to the url. */
    public static HttpURLConnection createConnection(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setReadTimeout(1000);
        connection.setConnectTimeout(1000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/x-sentry-envelope");
        connection.setRequestProperty("Accept", "application/json");
        connection.setRequestProperty("Connection", "close");
        connection.connect();
        return connection;
    }

    /** Drains and closes the response, then disconnects. */
    public static void closeAndDisconnect(HttpURLConnection connection) {
        try {
            connection.getInputStream().close();
        } catch (IOException ignored) {
        } finally {
            connection.disconnect();
        }
    }
}
