package app.sdk;

import java.util.HashSet;

import org.json.JSONArray;

public final class SettingsParser {
    /** The array's strings as a set; null for a null or empty array. */
    public static HashSet<String> toSet(JSONArray array) {
        if (array == null || array.length() == 0) {
            return null;
        }
        HashSet<String> set = new HashSet<>();
        for (int i = 0; i < array.length(); i++) {
            set.add(array.optString(i));
        }
        return set;
    }
}
