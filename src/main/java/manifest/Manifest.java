package manifest;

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
}
