package j5;

/** A track format of width o0 and height p0; -1 means unknown. */
public class TrackFormat {
    public final int o0;
    public final int p0;

    public TrackFormat(int width, int height) {
        o0 = width;
        p0 = height;
    }

    /** The pixel count, or -1 when a dimension is unknown. */
    public int b() {
        return o0 == -1 || p0 == -1 ? -1 : o0 * p0;
    }
}
