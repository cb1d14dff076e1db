package callback;

/**
 * Told once how a future ended: its value, or the error it failed with.
 */
public interface FutureCallback {
    void onResult(Object result);

    void onError(Throwable error);
}
