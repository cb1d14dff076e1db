package player;

/** The timelines of several sources, one after another. */
public class ConcatTimeline extends MediaTimeline {
    public final MediaTimeline[] timelines;

    public ConcatTimeline(MediaTimeline... timelines) {
        this.timelines = timelines;
        for (MediaTimeline timeline : timelines) {
            periodStarts.putAll(timeline.periodStarts);
        }
    }
}
