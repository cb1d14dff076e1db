package app.sdk;

import org.json.JSONArray;

/** Settings fetched for an app: its rules, its feature list and its cache entries. */
public class AppSettings {
    public JSONArray rules;
    public JSONArray features;
    public JSONArray cacheEntries;
}
