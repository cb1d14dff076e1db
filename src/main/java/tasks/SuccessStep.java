package tasks;

/**
 * The step run after a task succeeded: turns its result into the next task. Implementers name it
 * one way or the other: each overrides one of the two methods, and either name runs it.
 */
public interface SuccessStep {
    default PendingResult convertToResult(Object result) {
        return onAppSettingsReceived(result);
    }

    default PendingResult onAppSettingsReceived(Object result) {
        return convertToResult(result);
    }
}
