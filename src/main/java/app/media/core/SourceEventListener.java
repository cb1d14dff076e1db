package app.media.core;

/** Receives load and media-data events of a source. */
public interface SourceEventListener {
    void onLoadStarted(int windowIndex, WindowPosition periodId, LoadInfo loadInfo, MediaLoadInfo mediaLoadInfo);

    void onLoadCompleted(int windowIndex, WindowPosition periodId, LoadInfo loadInfo, MediaLoadInfo mediaLoadInfo);

    void onLoadCanceled(int windowIndex, WindowPosition periodId, LoadInfo loadInfo, MediaLoadInfo mediaLoadInfo);

    void onMediaDataReported(int windowIndex, WindowPosition periodId, MediaLoadInfo mediaLoadInfo);

    /** Data of the period was discarded from the upstream buffer. */
    default void onUpstreamDiscarded(int windowIndex, WindowPosition periodId, MediaLoadInfo mediaLoadInfo) {
    }

    /** A load failed; wasCanceled tells that it will not be tried again. */
    default void onLoadError(int windowIndex, WindowPosition periodId, LoadInfo loadInfo, MediaLoadInfo mediaLoadInfo,
            java.io.IOException error, boolean wasCanceled) {
    }
}
