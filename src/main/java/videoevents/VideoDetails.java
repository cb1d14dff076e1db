package videoevents;

/** A video's size in pixels. */
public class VideoDetails {
    public final int width;
    public final int height;

    public VideoDetails(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
