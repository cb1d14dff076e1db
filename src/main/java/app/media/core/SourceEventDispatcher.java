package app.media.core;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

/** Window index and period id that events of one media period are reported with. */
public class SourceEventDispatcher {
    public final int windowIndex;
    public final WindowPosition periodId;
    /** Told of every load event. */
    public final CopyOnWriteArrayList<SourceEventListener> listeners = new CopyOnWriteArrayList<>();

    public SourceEventDispatcher(int windowIndex, WindowPosition periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }

    private void dispatch(LoadInfo info, MediaLoadInfo data, int eventType) {
        for (SourceEventListener listener : listeners) {
            new IndexedRunnable(this, listener, info, data, eventType).run();
        }
    }

    public void loadStarted(LoadInfo info, int dataType, int trackType, Object trackFormat, int trackSelectionReason,
            Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs) {
        dispatch(info, new MediaLoadInfo(dataType, trackType, trackFormat, trackSelectionReason, trackSelectionData,
                mediaStartTimeMs, mediaEndTimeMs), 0);
    }

    public void loadCompleted(LoadInfo info, int dataType) {
        dispatch(info, new MediaLoadInfo(dataType, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L), 1);
    }

    public void loadCanceled(LoadInfo info, int dataType, int trackType, Object trackFormat, int trackSelectionReason,
            Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs) {
        dispatch(info, new MediaLoadInfo(dataType, trackType, trackFormat, trackSelectionReason, trackSelectionData,
                mediaStartTimeMs, mediaEndTimeMs), 2);
    }

    public void loadError(LoadInfo info, int dataType, IOException error, boolean wasCanceled) {
        MediaLoadInfo data = new MediaLoadInfo(dataType, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
        for (SourceEventListener listener : listeners) {
            listener.onLoadError(windowIndex, periodId, info, data, error, wasCanceled);
        }
    }
}
