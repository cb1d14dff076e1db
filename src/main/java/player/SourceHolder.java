package player;

/** A source of the playlist and its current timeline. */
public class SourceHolder {
    public MediaTimeline timeline;
}
