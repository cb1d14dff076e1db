package a8;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads the update messages of a real-time stream and keeps the newest template version. */
public class ConfigAutoFetch {
    private final HttpURLConnection connection;
    public long templateVersion;

    public ConfigAutoFetch(HttpURLConnection connection) {
        this.connection = connection;
    }

    /** Reads until the stream ends; each message is a JSON object that may span lines. */
    public void listenForNotifications() throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
        StringBuilder message = new StringBuilder();
        for (String line; (line = reader.readLine()) != null; ) {
            message.append(line);
            if (!line.contains("}")) {
                continue;
            }
            String text = message.substring(Math.max(0, message.indexOf("{")));
            message.setLength(0);
            try {
                long version = new JSONObject(text).optLong("latestTemplateVersionNumber", 0);
                templateVersion = Math.max(templateVersion, version);
            } catch (JSONException ignored) {
            }
        }
        reader.close();
    }
}
