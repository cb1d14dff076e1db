package tasks;

/** Receives the outcome of a computation. */
public interface ResultCompleter {
    void onSuccess(Object result);

    void onError(Exception error);
}
