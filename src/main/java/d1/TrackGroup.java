package d1;

/** A group of tracks: a formats in d. */
public class TrackGroup {
    public final int length;
    public final Format[] trackFormats;

    public TrackGroup(Format... formats) {
        length = formats.length;
        trackFormats = formats;
    }
}
