package storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.UserProfile;

import org.json.JSONException;
import org.json.JSONObject;

import social.SdkSettings;

/**
 * A local cache of the SDK; kind 2 keeps the current profile.
 */
public class LocalStore {
    public final int kind;

    public LocalStore(int kind) {
        this.kind = kind;
    }

    /** Keeps the profile as JSON in the SDK's shared preferences; null removes the kept one. */
    public void save(UserProfile profile) {
        SharedPreferences.Editor editor = SdkSettings.getApplicationContext()
                .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE).edit();
        editor.remove("com.facebook.ProfileManager.CachedProfile");
        if (profile != null) {
            try {
                editor.putString("com.facebook.ProfileManager.CachedProfile", new JSONObject().put("id", profile.id)
                        .put("first_name", profile.firstName).put("middle_name", profile.middleName)
                        .put("last_name", profile.lastName).put("name", profile.name)
                        .put("link_uri", profile.linkUri).put("picture_uri", profile.pictureUri).toString());
            } catch (JSONException e) {
                // Only a null name throws; the names here are fixed.
            }
        }
        editor.apply();
    }
}
