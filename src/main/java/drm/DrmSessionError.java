package drm;

/** The error that put a DRM session into its error state. */
public class DrmSessionError extends Exception {
    public DrmSessionError(Throwable cause) {
        super(cause);
    }
}
