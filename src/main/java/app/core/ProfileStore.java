package app.core;

import app.media.CodecHelper;

import broadcast.BroadcastRegistry;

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

    public void setCurrent(UserProfile profile, boolean writeToCache) {
        current = profile;
    }
}
