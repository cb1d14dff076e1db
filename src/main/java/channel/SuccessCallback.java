package channel;

/** Receives the successful result of a call. */
public interface SuccessCallback {
    void success(Object result);
}
