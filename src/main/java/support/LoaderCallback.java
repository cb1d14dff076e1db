package support;

/** Gets the loaded emoji metadata, or the failure. */
public abstract class LoaderCallback {
    public abstract void onLoaded(Object metadata);

    public abstract void onFailed(Throwable error);

    /** Throws IllegalStateException with the message unless the condition holds. */
    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
