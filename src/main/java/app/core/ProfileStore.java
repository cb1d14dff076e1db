package app.core;

import android.content.Intent;

import app.media.CodecHelper;

import broadcast.BroadcastRegistry;

import java.util.Objects;

import storage.LocalStore;

/**
 * Holds the current user profile. The companion creates the one shared store on first use.
 */
public final class ProfileStore {
    public static final CodecHelper companion = new CodecHelper(0);
    public static ProfileStore instance;

    public final BroadcastRegistry broadcasts;
    public final LocalStore cache;
    public UserProfile current;

    public ProfileStore(BroadcastRegistry broadcasts, LocalStore cache) {
        this.broadcasts = broadcasts;
        this.cache = cache;
    }

    /** Keeps the profile in the cache when writeToCache is set and broadcasts a change of profile. */
    public void setCurrent(UserProfile profile, boolean writeToCache) {
        UserProfile previous = current;
        current = profile;
        if (writeToCache) {
            cache.save(profile);
        }
        if (!Objects.equals(previous, profile)) {
            broadcasts.sendBroadcast(new Intent("com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED"));
        }
    }
}
