package support;

import drm.DrmError;

/**
 * A session that failed: kind 19 holds the DRM error it failed with.
 */
public class Loader {
    public final int kind;
    public final DrmError error;

    public Loader(int kind, DrmError error) {
        this.kind = kind;
        this.error = error;
    }
}
