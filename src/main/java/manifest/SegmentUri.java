package manifest;

/** A byte range of a media resource. */
public class SegmentUri {
    public final String uri;
    public final long start;
    public final long length;

    public SegmentUri(String uri, long start, long length) {
        this.uri = uri;
        this.start = start;
        this.length = length;
    }
}
