package j5;

/** A track format of frameWidth x frameHeight; -1 means unknown. */
public class TrackFormat {
    public final int frameWidth;
    public final int frameHeight;

    public TrackFormat(int width, int height) {
        frameWidth = width;
        frameHeight = height;
    }

    /** The pixel count, or -1 when a dimension is unknown. */
    public int getPixelCount() {
        return frameWidth == -1 || frameHeight == -1 ? -1 : frameWidth * frameHeight;
    }
}
