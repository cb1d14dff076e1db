package futureutil;

import futures.FutureListener;
import futures.ListenableResult;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Helpers for futures. */
public final class FutureUtils {
    private FutureUtils() {
    }

    /** Calls back with the value or the failure cause, on the executor, once the future is done. */
    public static void addCallback(ListenableResult future, FutureListener callback, Executor executor) {
        future.addListener(() -> {
            Object value;
            try {
                value = future.get();
            } catch (ExecutionException e) {
                callback.onEncodeError(e.getCause());
                return;
            }
            callback.onDataReceived(value);
        }, executor);
    }

    /** The futures here cannot be cancelled, so the future itself keeps its source safe. */
    public static ListenableResult nonCancellable(ListenableResult future) {
        return future;
    }
}
