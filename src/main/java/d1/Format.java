package d1;

/** A track format of width s and height t; -1 means unknown. */
public class Format {
    public final int s;
    public final int t;

    public Format(int width, int height) {
        s = width;
        t = height;
    }

    /** The pixel count, or -1 when a dimension is unknown. */
    public int b() {
        return s == -1 || t == -1 ? -1 : s * t;
    }
}
