package tasks;

/** A finished task and its result. */
public final class TaskResult {
    public final Object result;

    public TaskResult(Object result) {
        this.result = result;
    }
}
