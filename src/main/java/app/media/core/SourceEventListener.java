package app.media.core;

/** Receives load and media-data events of a source. */
public interface SourceEventListener {
    void onLoadStarted(int windowIndex, WindowPosition periodId, LoadInfo loadInfo, MediaLoadInfo mediaLoadInfo);

    void onLoadCompleted(int windowIndex, WindowPosition periodId, LoadInfo loadInfo, MediaLoadInfo mediaLoadInfo);

    void onLoadCanceled(int windowIndex, WindowPosition periodId, LoadInfo loadInfo, MediaLoadInfo mediaLoadInfo);

    void onMediaDataReported(int windowIndex, WindowPosition periodId, MediaLoadInfo mediaLoadInfo);
}
