package app.request;

import app.media.core.TrackGroupSet;
import playerutil.Assertions;

/** A media period; its track groups are set when it is prepared. */
public class RequestContext {
    public TrackGroupSet holder;

    /** Throws IllegalStateException until the period is prepared. */
    public void ensureReady() {
        Assertions.checkNotNull(holder);
    }
}
