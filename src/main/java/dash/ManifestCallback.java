/*
 * Receives the outcome of a server-time load for source, casting each loadable to
 * ManifestLoadable. On completion it reports the load to source's event dispatcher, stores
 * source.timeOffsetMs and calls processManifest(true). On error it reports and logs the error,
 * then processes the manifest without setting an offset and declines a retry. On cancel it only
 * reports the cancellation.
 */
package dash;

import java.io.IOException;

import app.media.core.LoadInfo;
import listeners.Loader;
import retry.LoadErrorPolicy;
import upstream.LoadErrorAction;
import upstream.Loadable;
import upstream.ManifestLoadable;
import util.ErrorLog;

/**
 * Ends a load of the server time: the offset is the server time minus the elapsed realtime the
 * load ended at. On failure the manifest is processed without it.
 */
public final class ManifestCallback implements Loader {
    private final DashMediaSource source;

    public ManifestCallback(DashMediaSource source) {
        this.source = source;
    }

    @Override
    public void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        ManifestLoadable timing = (ManifestLoadable) loadable;
        source.eventDispatcher.loadCompleted(new LoadInfo(timing.dataSpec), timing.type);
        // The result must be a Long of epoch milliseconds, as UtcTimingParser returns. Example:
        // server time 1000000 ms with the load ending at elapsed realtime 4000 ms gives an offset
        // of 996000, which added to a later elapsed realtime yields server time.
        source.timeOffsetMs = (Long) timing.result - elapsedRealtimeMs;
        source.processManifest(true);
    }

    @Override
    public void onLoadCanceled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        ManifestLoadable timing = (ManifestLoadable) loadable;
        source.eventDispatcher.loadCanceled(new LoadInfo(timing.dataSpec), timing.type, -1, null, 0, null,
                -9223372036854775807L, -9223372036854775807L);
    }

    @Override
    public LoadErrorPolicy onLoadError(Loadable loadable, IOException error, int errorCount) {
        ManifestLoadable timing = (ManifestLoadable) loadable;
        // The true flag marks the error as one this source will not retry.
        source.eventDispatcher.loadError(new LoadInfo(timing.dataSpec), timing.type, error, true);
        ErrorLog.error("DashMediaSource", "Failed to resolve time offset.", error);
        // The manifest still goes on without an offset, so playback setup does not wait on the
        // time server.
        source.processManifest(true);
        return LoadErrorAction.DONT_RETRY;
    }
}
