// Stand-in for the Facebook app-settings server: it answers from app_settings.json in the SDK's application files dir (no file or no entry: empty settings).
package app.sdk;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONException;
import org.json.JSONObject;

import social.SdkSettings;

/**
 * The settings the server holds, one object per app id:
 * {"app id": {"rules": [...], "features": [...], "cacheEntries": [...]}}.
 */
public final class SettingsServer {
    private SettingsServer() {
    }

    public static AppSettings fetch(String applicationId) throws IOException, JSONException {
        File file = new File(SdkSettings.getApplicationContext().getFilesDir(), "app_settings.json");
        AppSettings settings = new AppSettings();
        JSONObject app = file.exists() ? new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).optJSONObject(applicationId) : null;
        if (app != null) {
            settings.rules = app.optJSONArray("rules");
            settings.features = app.optJSONArray("features");
            settings.cacheEntries = app.optJSONArray("cacheEntries");
        }
        return settings;
    }
}
