package tasks;

/**
 * The step run after a task succeeded: turns its result into the next task.
 */
public interface SuccessStep {
    PendingResult convertToResult(Object result);
}
