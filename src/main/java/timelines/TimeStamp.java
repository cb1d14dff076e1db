package timelines;

/** A timeline that cannot seek; only its duration is known. */
public class TimeStamp implements PlaybackTimeline {
    private final long durationUs;

    public TimeStamp(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public long duration() {
        return durationUs;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }
}
