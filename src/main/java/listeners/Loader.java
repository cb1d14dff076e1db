package listeners;

import java.io.IOException;

import retry.LoadErrorPolicy;
import upstream.Loadable;

/** Told how a load ended; onLoadError answers whether to try again. */
public interface Loader {
    void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs);

    void onLoadCanceled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    LoadErrorPolicy onLoadError(Loadable loadable, IOException error, int errorCount);
}
