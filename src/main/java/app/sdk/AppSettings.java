package app.sdk;

import org.json.JSONArray;

/** Settings fetched for an app: its rules and its feature list. */
public class AppSettings {
    public JSONArray rules;
    public JSONArray features;
}
