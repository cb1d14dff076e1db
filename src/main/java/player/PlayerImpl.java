/*
 * Keeps the player state seen by the application thread: the current playback state, pending
 * acknowledgement and discontinuity fields, masking position, and the playlist's source holders.
 * updatePlaybackInfo installs a new state and then flushes queued listener events. The getters
 * first check that they run on the thread that built the object.
 */
package player;

import java.util.ArrayList;
import java.util.List;

import formats.TrackFormat;
import shared.EventCollector;
import shared.ListenerSet;

/** The player as the app sees it: playback state, pending acks and the sources' timelines. */
public class PlayerImpl {
    public final ListenerSet listeners = new ListenerSet();
    public final EventCollector eventCollector = new EventCollector();
    public TrackFormat currentFormat;
    public int pendingAcks;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    public int pendingChangeReason;
    public PlaybackState playbackInfo;
    public int maskingIndex;
    public long maskingPositionMs;
    public final List<SourceHolder> sourceHolders = new ArrayList<>();
    public final MediaTimeline.Period period = new MediaTimeline.Period();
    /** The window position of the last position discontinuity. */
    public long discontinuityPositionUs = -9223372036854775807L;

    /**
     * Captured at construction, so the player must be built on the thread that will later call its
     * getters.
     */
    private final Thread applicationThread = Thread.currentThread();
    public long duration;
    public long bufferedPosition;

    public PlayerImpl(PlaybackState playbackInfo) {
        this.playbackInfo = playbackInfo;
    }

    /** Takes the new state and delivers the events queued for it. */
    public void updatePlaybackInfo(PlaybackState info, int timelineChangeReason, int playWhenReadyChangeReason,
            boolean seekProcessed, boolean positionDiscontinuity, int discontinuityReason,
            long discontinuityWindowStartPositionUs, int oldMaskingIndex) {
        playbackInfo = info;
        if (positionDiscontinuity) {
            // Recorded only for a position discontinuity; other updates keep the last recorded
            // value.
            discontinuityPositionUs = discontinuityWindowStartPositionUs;
        }
        // Flushed after the new state is stored, so listeners read the new state rather than the
        // old one.
        listeners.flushEvents();
    }

    public void verifyThread() {
        if (Thread.currentThread() != applicationThread) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }

    public long getDuration() {
        verifyThread();
        return duration;
    }

    public long getBufferedPosition() {
        verifyThread();
        return bufferedPosition;
    }
}
