package formats;

/** The format of a track's samples. */
public class TrackFormat {
    public String sampleMimeType;
}
