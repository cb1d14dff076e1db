package futureutil;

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

    /** A future with the same outcome, so that cancelling it leaves the source alone. */
    public static ListenableResult nonCancellable(ListenableResult future) {
        Completer result = new Completer();
        addCallback(future, new FutureListener() {
            @Override
            public void onDataReceived(Object value) {
                result.set(value);
            }

            @Override
            public void onEncodeError(Throwable error) {
                result.setException(error);
            }
        }, Runnable::run);
        return result;
    }
}
