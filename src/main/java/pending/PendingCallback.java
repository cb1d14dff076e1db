package pending;

/** Work handed on to run later. */
public interface PendingCallback {
    void dispatch();
}
