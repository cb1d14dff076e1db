package M5;

/** A group of tracks: length formats in trackFormats. */
public class TrackGroup {
    public final int length;
    public final j5.TrackFormat[] trackFormats;

    public TrackGroup(j5.TrackFormat... formats) {
        length = formats.length;
        trackFormats = formats;
    }
}
