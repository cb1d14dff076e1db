package M5;

/** A group of tracks: X formats in Z. */
public class TrackGroup {
    public final int X;
    public final j5.TrackFormat[] Z;

    public TrackGroup(j5.TrackFormat... formats) {
        X = formats.length;
        Z = formats;
    }
}
