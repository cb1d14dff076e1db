/*
 * Passes one analytics event to a listener. Only kind 27 acts, calling onVideoDisabled on
 * VideoListener listeners; other kinds and listeners are ignored.
 */
package analytics;

import shared.ListenerSet;
import videoevents.VideoListener;

/** An analytics event; kind 27 is video disabled. */
public class EventAction implements ListenerSet.Event {
    private final int kind;

    public EventAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        if (kind == 27 && listener instanceof VideoListener) {
            ((VideoListener) listener).onVideoDisabled();
        }
    }
}
