/*
 * Carries a kind code and video details to listeners, and invoke forwards the details only for
 * kind 13.
 */
package io.sentry.android.core;

import shared.ListenerSet;
import videoevents.VideoDetails;
import videoevents.VideoListener;

/** A player event; kind 13 is video size changed. */
public final class VideoSizeChangedEvent implements ListenerSet.Event {
    private final int kind;
    private final VideoDetails size;

    public VideoSizeChangedEvent(int kind, VideoDetails size) {
        this.kind = kind;
        this.size = size;
    }

    @Override
    public void invoke(Object listener) {
        // Events of other kinds, and listeners that are not VideoListener, are skipped without any
        // call.
        if (kind == 13 && listener instanceof VideoListener) {
            ((VideoListener) listener).onVideoSizeChanged(size);
        }
    }
}
