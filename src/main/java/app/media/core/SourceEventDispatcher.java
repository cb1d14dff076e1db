/*
 * Fans the load events of one media period out to a listener list, tagging each event with
 * windowIndex and periodId. Start, completion and cancel events go through dispatch, which wraps
 * each listener in an IndexedRunnable and runs it at once on the calling thread. Discard,
 * format-change and error events call the listener methods directly. The overloads that take only
 * int and object values first build a MediaLoadInfo from them.
 */
package app.media.core;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

/** Window index and period id that events of one media period are reported with. */
public class SourceEventDispatcher {
    public final int windowIndex;
    public final WindowPosition periodId;
    /** Told of every load event. */
    public final CopyOnWriteArrayList<SourceEventListener> listeners;

    public SourceEventDispatcher(int windowIndex, WindowPosition periodId) {
        // Starts with its own empty list and a zero offset.
        this(new CopyOnWriteArrayList<>(), windowIndex, periodId, 0L);
    }

    /** Shares the listener list of another dispatcher; the media time offset is not applied. */
    public SourceEventDispatcher(CopyOnWriteArrayList<SourceEventListener> listeners, int windowIndex,
            WindowPosition periodId, long mediaTimeOffsetMs) {
        // The list is kept by reference, so dispatchers built from the same list see each other's
        // added listeners.
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }

    /**
     * Iterates a copy-on-write snapshot, so listeners added or removed during a dispatch only
     * count for later events. eventType 0 marks a start, 1 a completion and 2 a cancel.
     */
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
        // Only dataType is given; every other field takes the same value as MediaLoadInfo's
        // no-argument constructor.
        dispatch(info, new MediaLoadInfo(dataType, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L), 1);
    }

    public void loadCanceled(LoadInfo info, int dataType, int trackType, Object trackFormat, int trackSelectionReason,
            Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs) {
        dispatch(info, new MediaLoadInfo(dataType, trackType, trackFormat, trackSelectionReason, trackSelectionData,
                mediaStartTimeMs, mediaEndTimeMs), 2);
    }

    public void loadStarted(LoadInfo info, MediaLoadInfo data) {
        dispatch(info, data, 0);
    }

    public void loadCompleted(LoadInfo info, MediaLoadInfo data) {
        dispatch(info, data, 1);
    }

    public void loadCanceled(LoadInfo info, MediaLoadInfo data) {
        dispatch(info, data, 2);
    }

    public void upstreamDiscarded(MediaLoadInfo data) {
        for (SourceEventListener listener : listeners) {
            listener.onUpstreamDiscarded(windowIndex, periodId, data);
        }
    }

    public void downstreamFormatChanged(MediaLoadInfo data) {
        for (SourceEventListener listener : listeners) {
            // A downstream format change reaches listeners as onMediaDataReported.
            listener.onMediaDataReported(windowIndex, periodId, data);
        }
    }

    public void loadError(LoadInfo info, int dataType, IOException error, boolean wasCanceled) {
        // Like loadCompleted, only dataType is given and the other fields take the no-argument
        // defaults; wasCanceled passes through unchanged.
        loadError(info, new MediaLoadInfo(dataType, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L),
                error, wasCanceled);
    }

    public void loadError(LoadInfo info, MediaLoadInfo data, IOException error, boolean wasCanceled) {
        for (SourceEventListener listener : listeners) {
            listener.onLoadError(windowIndex, periodId, info, data, error, wasCanceled);
        }
    }
}
