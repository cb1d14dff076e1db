package media;

import java.util.concurrent.CopyOnWriteArrayList;

import app.media.core.WindowPosition;

/** Window index and period id that DRM session events of one period are reported with. */
public class MediaSourceState {
    public final CopyOnWriteArrayList<Object> listeners;
    public final int index;
    public final WindowPosition periodId;

    public MediaSourceState(CopyOnWriteArrayList<Object> listeners, int index, WindowPosition periodId) {
        this.listeners = listeners;
        this.index = index;
        this.periodId = periodId;
    }
}
