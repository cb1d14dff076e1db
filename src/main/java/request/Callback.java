package request;

/**
 * Called with the reply once a request completes.
 */
public interface Callback {
    void onComplete(Response response);
}
