/*
 * A player event, handed to each listener through ListenerSet.Event.
 */
package player;

import shared.ListenerSet;
import videoevents.VideoListener;

/** A player event; kind 23 is video input format changed. */
public class PlayerEventAction implements ListenerSet.Event {
    private final int kind;

    public PlayerEventAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        // Only kind 23 acts, and only on VideoListener listeners; other kinds and listeners are
        // passed over without notice.
        if (kind == 23 && listener instanceof VideoListener) {
            ((VideoListener) listener).onVideoInputFormatChanged();
        }
    }
}
