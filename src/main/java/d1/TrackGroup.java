package d1;

/** A group of tracks: a formats in d. */
public class TrackGroup {
    public final int a;
    public final Format[] d;

    public TrackGroup(Format... formats) {
        a = formats.length;
        d = formats;
    }
}
