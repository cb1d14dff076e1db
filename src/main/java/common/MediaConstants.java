package common;

import java.util.UUID;

/** Media constants. */
public final class MediaConstants {
    /** The nil UUID: no DRM scheme. */
    public static final UUID DRM_SCHEME_UUID = new UUID(0L, 0L);

    private MediaConstants() {
    }
}
