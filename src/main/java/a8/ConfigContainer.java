package a8;

import org.json.JSONObject;

/** Config values with the time they were fetched. */
public class ConfigContainer {
    public final JSONObject configs;
    public final long fetchTimeMillis;

    public ConfigContainer(JSONObject configs, long fetchTimeMillis) {
        this.configs = configs;
        this.fetchTimeMillis = fetchTimeMillis;
    }
}
