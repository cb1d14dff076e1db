package tasks;

/**
 * A task's outcome; the result is set once the task completed.
 */
public class PendingResult {
    private final Object result;

    public PendingResult(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return result;
    }
}
