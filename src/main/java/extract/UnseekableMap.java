package extract;

/** A seek map for media that can only be read from the start. */
public final class UnseekableMap {
    public final long durationUs;

    public UnseekableMap(long durationUs) {
        this.durationUs = durationUs;
    }
}
