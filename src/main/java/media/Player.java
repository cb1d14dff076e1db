package media;

import timelines.PlaybackTimeline;

/** A progressive media period: its seek timeline, duration and preparation state. */
public class Player {
    public Object headers;
    public PlaybackTimeline activeTimeline;
    public long duration = -9223372036854775807L;
    /** The stream length in bytes, -1 when unknown. */
    public long length = -1L;
    public boolean unbounded;
    public int sourceType = 1;
    public final Listener listener;
    public boolean prepared;

    public Player(Listener listener) {
        this.listener = listener;
    }

    /** Becomes prepared once a timeline is known. */
    public void maybePrepare() {
        if (!prepared && activeTimeline != null) {
            prepared = true;
        }
    }

    /** Told when the duration or seekability is known. */
    public interface Listener {
        void onInfoRefreshed(long durationUs, boolean seekable, boolean live);
    }
}
