package session;

import app.media.core.SourceEventDispatcher;
import media.MediaSourceState;

/** The playlist's media-source and DRM event dispatchers, whose listeners every source shares. */
public class CameraSession {
    public final SourceEventDispatcher eventDispatcher;
    public final MediaSourceState sourceState;

    public CameraSession(SourceEventDispatcher eventDispatcher, MediaSourceState sourceState) {
        this.eventDispatcher = eventDispatcher;
        this.sourceState = sourceState;
    }
}
