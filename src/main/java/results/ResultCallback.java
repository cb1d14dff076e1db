package results;

/** Told that a task failed. */
public interface ResultCallback {
    void onFailure(Exception exception);
}
