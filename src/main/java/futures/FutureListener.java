package futures;

/** Callback of a future: the value on success, the cause on failure. */
public interface FutureListener {
    void onDataReceived(Object result);

    void onEncodeError(Throwable error);
}
