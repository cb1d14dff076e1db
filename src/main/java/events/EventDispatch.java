package events;

import analytics.AnalyticsListener;
import shared.ListenerSet;

/** An analytics event for the listeners; kind 16 is bandwidth estimate. */
public class EventDispatch implements ListenerSet.Event {
    public final int kind;

    public EventDispatch(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        if (kind == 16 && listener instanceof AnalyticsListener analytics) {
            analytics.onBandwidthEstimate();
        }
    }
}
