/*
 * Wraps a callback so the executor it ran on is shut down once a result or failure has been
 * delivered.
 */
package emoji;

import support.LoaderCallback;

import java.util.concurrent.ThreadPoolExecutor;

/** Forwards the load result to the callback, then shuts the loading executor down. */
public class LoadCallback extends LoaderCallback {
    private final LoaderCallback callback;
    private final ThreadPoolExecutor executor;

    public LoadCallback(LoaderCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(Object metadata) {
        try {
            callback.onLoaded(metadata);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable error) {
        try {
            callback.onFailed(error);
        } finally {
            executor.shutdown();
        }
    }
}
