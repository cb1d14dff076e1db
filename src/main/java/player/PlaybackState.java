/*
 * An immutable snapshot of what is playing. Every field is final, so a change needs a new object,
 * which PlayerImpl.updatePlaybackInfo swaps in whole.
 */
package player;

import media.SourcePeriodId;

/** What is playing: timeline, period and positions. */
public class PlaybackState {
    public final MediaTimeline timeline;
    public final SourcePeriodId periodId;
    public final long requestedPositionUs;
    public final long positionUs;

    public PlaybackState(MediaTimeline timeline, SourcePeriodId periodId, long requestedPositionUs, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedPositionUs = requestedPositionUs;
        this.positionUs = positionUs;
    }
}
