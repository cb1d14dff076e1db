package a8;

import org.json.JSONObject;

/** Config values with the time they were fetched. */
public class e_2 {
    public final JSONObject configs;
    public final long fetchTimeMillis;

    public e_2(JSONObject configs, long fetchTimeMillis) {
        this.configs = configs;
        this.fetchTimeMillis = fetchTimeMillis;
    }
}
