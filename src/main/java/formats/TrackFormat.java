package formats;

/** The format of a track's samples; drmData is null when the track is not encrypted. */
public class TrackFormat {
    public String sampleMimeType;
    public Object drmData;
    public int width;
    public int height;
    public int rotationDegrees;
}
