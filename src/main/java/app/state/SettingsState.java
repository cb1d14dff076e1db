/*
 * Process-wide holder of a rules array, null until assigned, and a flag.
 */
package app.state;

import org.json.JSONArray;

public final class SettingsState {
    public static final SettingsState INSTANCE = new SettingsState();
    public static JSONArray rules;
    public static boolean enabled;
}
