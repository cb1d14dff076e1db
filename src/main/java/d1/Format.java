package d1;

/** A track format's frame width and height; -1 means unknown. */
public class Format {
    public final int frameWidth;
    public final int frameHeight;

    public Format(int width, int height) {
        frameWidth = width;
        frameHeight = height;
    }

    /** The pixel count, or -1 when a dimension is unknown. */
    public int getPixelCount() {
        return frameWidth == -1 || frameHeight == -1 ? -1 : frameWidth * frameHeight;
    }
}
