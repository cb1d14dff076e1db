package app.core;

/**
 * Holds the current user profile.
 */
public final class ProfileStore {
    /** Hands out the shared store. */
    public static Companion companion;

    public UserProfile current;

    public void setCurrent(UserProfile profile, boolean writeToCache) {
        current = profile;
    }

    public interface Companion {
        ProfileStore getProfileStore();
    }
}
