/*
 * Loads run on one background thread, so they execute one at a time in submission order. Each
 * result is posted back through a Handler to the thread that called startLoading, and the callback
 * there decides whether to retry.
 */
package upstream;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import listeners.Loader;
import retry.LoadErrorPolicy;

/**
 * Runs loads on its own thread and tells the callback on the starting thread. A failed load is
 * tried again after the delay the callback's answer gives, while that answer is a retry.
 */
public final class LoadErrorAction {
    public static final LoadErrorPolicy DONT_RETRY = new LoadErrorPolicy(2, 0, -9223372036854775807L, false);
    public static final LoadErrorPolicy DONT_RETRY_FATAL = new LoadErrorPolicy(3, 0, -9223372036854775807L, false);
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void startLoading(Loadable loadable, Loader callback, int minRetryCount) {
        // The start time is taken once here, so the elapsed time reported on completion covers
        // every attempt and retry delay, not just the last load.
        load(loadable, callback, new Handler(Looper.myLooper()), SystemClock.elapsedRealtime(), 0);
    }

    private void load(Loadable loadable, Loader callback, Handler handler, long startMs, int errorCount) {
        executor.execute(() -> {
            IOException error = null;
            try {
                loadable.load();
            } catch (IOException e) {
                error = e;
            }
            // Copied into an effectively final local so that the posted lambda can capture it.
            IOException failure = error;
            handler.post(() -> {
                long nowMs = SystemClock.elapsedRealtime();
                if (failure == null) {
                    callback.onLoadCompleted(loadable, nowMs, nowMs - startMs);
                    return;
                }
                // The count passed is the number of failures so far, including this one, so the
                // first failure reports 1.
                LoadErrorPolicy action = callback.onLoadError(loadable, failure, errorCount + 1);
                if (action.isRetry()) {
                    handler.postDelayed(() -> load(loadable, callback, handler, startMs, errorCount + 1), action.retryDelayMs);
                }
            });
        });
    }
}
