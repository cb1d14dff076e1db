package futures;

/** The outcome of a future: acceptVoid on success, abortAll on failure. */
public interface ResourceCallback {
    void acceptVoid(Object result);

    void abortAll(Throwable error);
}
