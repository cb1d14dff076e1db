package drm;

import java.io.IOException;

/**
 * A DRM session's error, with its error code.
 */
public class DrmError extends IOException {
    public final int errorCode;

    public DrmError(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }
}
