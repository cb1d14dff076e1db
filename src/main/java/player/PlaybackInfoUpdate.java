package player;

/** A playback state from the playback thread, with the operations it acknowledges. */
public class PlaybackInfoUpdate {
    public final PlaybackState playbackInfo;
    public int ackCount;
    public boolean hasDiscontinuity;
    public int discontinuityReason;
    public boolean hasChangeReason;
    public int changeReason;

    public PlaybackInfoUpdate(PlaybackState playbackInfo) {
        this.playbackInfo = playbackInfo;
    }
}
