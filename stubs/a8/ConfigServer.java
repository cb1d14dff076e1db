// Stand-in for the Firebase Remote Config server: it answers with the JSON object in remote_config.json in the default Firebase app's files dir (no file: an empty config).
package a8;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONException;
import org.json.JSONObject;

import firebaseapp.AppInstance;

/** The config values the server holds: parameter names with their values. */
public final class ConfigServer {
    private ConfigServer() {
    }

    public static JSONObject fetch() throws IOException, JSONException {
        File file = new File(AppInstance.getDefault().context.getFilesDir(), "remote_config.json");
        return file.exists() ? new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)) : new JSONObject();
    }
}
