package manifest;

import java.util.List;

/** A SmoothStreaming manifest. */
public class Manifest {
    public final int majorVersion;
    public final int minorVersion;
    public final long durationUs;
    public final boolean isLive;

    public Manifest(int majorVersion, int minorVersion, long durationUs, boolean isLive) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.durationUs = durationUs;
        this.isLive = isLive;
    }

    /**
     * A copy limited to the given stream keys. This manifest holds no stream elements, so the
     * copy keeps all its fields.
     */
    public Manifest copy(List streamKeys) {
        return new Manifest(majorVersion, minorVersion, durationUs, isLive);
    }
}
