package actions;

import analytics.AnalyticsListener;
import shared.ListenerSet;

/** An analytics event for the tracker's listeners; kind 12 is player released. */
public class TrackerAction implements ListenerSet.Event {
    public final int kind;

    public TrackerAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        if (kind == 12 && listener instanceof AnalyticsListener analytics) {
            analytics.onPlayerReleased();
        }
    }
}
