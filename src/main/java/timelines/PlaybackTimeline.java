package timelines;

/** Maps a stream's positions: its duration and whether it can seek. */
public interface PlaybackTimeline {
    long duration();

    boolean isSeekable();
}
