package futureutil;

import callback.FutureCallback;

import completer.Completer;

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

    /** The same for a callback that is told onResult or onError. */
    public static void addCallback(ListenableResult future, FutureCallback callback, Executor executor) {
        future.addListener(() -> {
            Object value;
            try {
                value = future.get();
            } catch (ExecutionException e) {
                callback.onError(e.getCause());
                return;
            }
            callback.onResult(value);
        }, executor);
    }

    /** The future that function makes from the value of input; a failure of either fails it. */
    public static ListenableResult transformAsync(ListenableResult input, K.AsyncFunction function, Executor executor) {
        Completer result = new Completer();
        input.addListener(() -> {
            try {
                ListenableResult output = function.apply(input.get());
                output.addListener(() -> {
                    try {
                        result.set(output.get());
                    } catch (ExecutionException e) {
                        result.setException(e.getCause());
                    }
                }, Runnable::run);
            } catch (ExecutionException e) {
                result.setException(e.getCause());
            } catch (Exception e) {
                result.setException(e);
            }
        }, executor);
        return result;
    }

    /** The futures here cannot be cancelled, so the future itself keeps its source safe. */
    public static ListenableResult nonCancellable(ListenableResult future) {
        return future;
    }
}
