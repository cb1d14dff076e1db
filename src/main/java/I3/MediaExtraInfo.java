package I3;

/** Width (b), height (d) and duration in ms (c) of a media file. */
public class MediaExtraInfo {
    public int b;
    public long c;
    public int d;
}
