package actions;

import analytics.AnalyticsListener;
import shared.ListenerSet;

/** An analytics event for the collector's listeners; kind 25 is player released. */
public class CollectorAction implements ListenerSet.Event {
    public final int kind;

    public CollectorAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        if (kind == 25 && listener instanceof AnalyticsListener analytics) {
            analytics.onPlayerReleased();
        }
    }
}
