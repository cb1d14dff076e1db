package fetch;

/**
 * Told how a data fetch ended.
 */
public interface DataCallback {
    void onSuccess(Object data);

    void onFailure(Exception error);
}
