package prefs;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/** A queue of strings kept in shared preferences under key, each entry followed by the separator. */
public class PreferenceQueue {
    public final ArrayDeque<String> entries = new ArrayDeque<>();
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;

    public PreferenceQueue(SharedPreferences preferences, String key, String separator) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
    }
}
