package app.state;

import app.sdk.AppSettings;
import app.sdk.ConfigRegistry;
import java.util.ArrayList;
import social.SdkSettings;

public final class CacheState {
    public static final CacheState INSTANCE = new CacheState();
    public static final ArrayList<Object> entries = new ArrayList<>();
    public static boolean enabled;

    /** Reloads the entries from the settings fetched for the app; without any it stays empty. */
    public void start() {
        entries.clear();
        AppSettings settings = ConfigRegistry.querySettings(SdkSettings.getApplicationId(), false);
        if (settings != null && settings.cacheEntries != null) {
            for (int i = 0; i < settings.cacheEntries.length(); i++) {
                entries.add(settings.cacheEntries.opt(i));
            }
        }
    }
}
